/*
 * Plays one voice IM message through a MediaPlayer and pulses its bubble icon's alpha while it
 * plays. VoicePlayManager's static current and isPlaying are the state that players share, so a
 * new player can stop an older one. startPlayVoice picks the source, prepares it asynchronously
 * and starts playback once it is prepared. Completion, a player error and a failed setup all end
 * in stopPlayVoice.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.quatelor.live.R;

import java.io.File;
import java.io.IOException;

/**
 * Plays one voice message and pulses its bubble icon meanwhile. Starting a player stops the one
 * playing; starting the message that is playing stops it (a second tap on the bubble).
 */
public class VoicePlayer {
    private final Activity activity;
    private final IMMessage message;
    private final ImageView icon;
    private MediaPlayer mediaPlayer;
    private ObjectAnimator iconAnimator;

    public VoicePlayer(Activity activity, IMMessage message, ImageView icon) {
        this.activity = activity;
        this.message = message;
        this.icon = icon;
    }

    public void startPlayVoice() {
        // A registered player is stopped only while isPlaying is true. If it holds the same msgId,
        // the tap only stops it, so a second tap pauses rather than restarts.
        VoicePlayer playing = VoicePlayManager.current;
        if (playing != null && VoicePlayManager.isPlaying) {
            playing.stopPlayVoice();
            if (TextUtils.equals(playing.message.msgId, message.msgId)) {
                return;
            }
        }
        // source() gives null when the message carries no MsgVoiceEntity. In that case only a
        // toast is shown and no MediaPlayer is built.
        String source = source();
        if (TextUtils.isEmpty(source)) {
            ToastUtils.showShort(activity, R.string.im_voice_play_failed);
            return;
        }
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        // prepareAsync returns at once, so playback starts here, in the prepared callback, and not
        // inside startPlayVoice.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stopPlayVoice());
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener for it.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            LogUtils.w("VoicePlayer", "error " + what + "/" + extra + " for " + message.msgId);
            stopPlayVoice();
            ToastUtils.showShort(activity, R.string.im_voice_play_failed);
            return true;
        });
        // setDataSource can throw IOException and also runtime exceptions such as
        // IllegalArgumentException or IllegalStateException, so both kinds are caught.
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("VoicePlayer", e);
            // The half-built player is released here. This player is not registered yet, so
            // isPlaying is left untouched.
            stopPlayVoice();
            ToastUtils.showShort(activity, R.string.im_voice_play_failed);
            return;
        }
        // The player is registered only after prepareAsync was accepted, so a failed setup never
        // becomes current.
        VoicePlayManager.current = this;
        VoicePlayManager.isPlaying = true;
        startIconAnimation();
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            // The field is nulled after release, so later calls to stopPlayVoice, such as from
            // completion and then from another player, do nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
        if (icon != null) {
            // The pulse may be stopped partway through, so the alpha is reset to fully opaque.
            icon.setAlpha(1f);
        }
        // A player that is no longer current must not clear isPlaying, because that flag now
        // belongs to the newer player.
        if (VoicePlayManager.current == this) {
            VoicePlayManager.isPlaying = false;
        }
    }

    /** The recorded file while it is still on this device, else the uploaded one. */
    private String source() {
        if (!(message.extensionData instanceof MsgVoiceEntity)) {
            return null;
        }
        MsgVoiceEntity voice = (MsgVoiceEntity) message.extensionData;
        // The local file is used only when its path is set and names an existing file. Otherwise
        // url is returned, which may itself be null or empty.
        if (!TextUtils.isEmpty(voice.localPath) && new File(voice.localPath).isFile()) {
            return voice.localPath;
        }
        return voice.url;
    }

    private void startIconAnimation() {
        if (icon == null) {
            return;
        }
        // Fades from 1 to 0.3 in 400 ms and back, so one full pulse takes 800 ms. It repeats until
        // stopPlayVoice cancels it.
        iconAnimator = ObjectAnimator.ofFloat(icon, "alpha", 1f, 0.3f);
        iconAnimator.setDuration(400);
        iconAnimator.setRepeatMode(ValueAnimator.REVERSE);
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iconAnimator.start();
    }
}
