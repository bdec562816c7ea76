/*
 * A pressed hold-to-talk area sets up a MediaRecorder that writes AAC audio into an .m4a file
 * under the cache's "voice" folder. A main-thread Runnable redraws the seconds and ends the
 * recording itself at the limit. Release, cancel or detaching the view runs finishRecording, which
 * stops the recorder and then either hands the file to the listener or deletes it. While a
 * recording runs, the recorder field is non-null; that is how later touch events tell whether
 * there is anything to stop. The shared InputView.voiceRecording flag is set at start and cleared
 * by resetSpeakArea or by the listener.
 */
package com.quatelor.live.module.im.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.input.InputView;

import java.io.File;
import java.io.IOException;

import unnamed.DensityUtils;
import unnamed.LogUtils;
import unnamed.ToastUtils;
import unnamed.VoicePlayManager;
import unnamed.VoicePlayer;
import unnamed.VoiceRecordListener;

/**
 * Hold-to-talk recording of voice messages, and the card shown over the chat meanwhile. The input
 * bar hands it the touches of its hold-to-talk area: pressing starts recording, sliding up past
 * the area arms cancelling, releasing sends (or cancels). A message shorter than a second is
 * dropped; one reaching a minute is sent at once.
 */
public class VoiceRecorderView extends FrameLayout {
    /**
     * Limits in milliseconds; a release at 999 ms counts as too short, and 1000 ms is enough.
     */
    private static final long MIN_DURATION = 1000;
    private static final long MAX_DURATION = 60_000;
    /**
     * How far above the top of the hold-to-talk area the finger must go to arm cancelling.
     */
    private static final int CANCEL_DISTANCE_DP = 50;

    /**
     * Bound to the main looper because timeUpdate changes views and calls finishRecording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View card;
    private TextView timeText;
    private TextView hintText;

    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * SystemClock.elapsedRealtime at start; unlike wall-clock time it is not moved by clock
     * changes.
     */
    private long startTime;
    /**
     * True while the finger is past the cancel distance; a release then discards the recording.
     */
    private boolean cancelArmed;
    /**
     * Kept from ACTION_DOWN so the recording's end can reset the area's pressed state and label.
     */
    private View speakArea;
    private TextView speakHint;
    private VoiceRecordListener recordListener;

    private final Runnable timeUpdate = new Runnable() {
        @Override
        public void run() {
            // Whole seconds are shown by integer division: 4500 ms elapsed shows 4.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            if (elapsed >= MAX_DURATION) {
                // Reaching the limit sends the recording as if released, and stops this Runnable
                // from rescheduling itself.
                finishRecording(true);
                return;
            }
            timeText.setText(getContext().getString(R.string.im_voice_duration, (int) (elapsed / 1000)));
            // Ticking every 200 ms keeps the seconds label at most about a fifth of a second
            // behind.
            handler.postDelayed(this, 200);
        }
    };

    public VoiceRecorderView(Context context) {
        super(context);
        init();
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice_recorder, this, true);
        card = findViewById(R.id.voice_recorder_card);
        timeText = findViewById(R.id.voice_recorder_time);
        hintText = findViewById(R.id.voice_recorder_hint);
        // Hidden until startRecording makes it visible.
        setVisibility(GONE);
    }

    /**
     * Handles one touch event of the hold-to-talk area; speakHint is the area's label. Returns
     * true, so the area keeps getting the gesture.
     */
    public boolean handleSpeakBtnTouched(View speakArea, TextView speakHint, MotionEvent event,
            VoiceRecordListener listener) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The views and the listener are taken from each press, so one recorder view can
                // serve whichever input bar passes its touches in.
                this.speakArea = speakArea;
                this.speakHint = speakHint;
                this.recordListener = listener;
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A null recorder means setup failed or the recording has already ended, for
                // example at the time limit, so the rest of the gesture is ignored.
                if (recorder != null) {
                    // getY is measured from the area's top, so it goes negative above the area;
                    // the comparison is redone on every move, so sliding back down disarms
                    // cancelling.
                    setCancelArmed(event.getY() < -DensityUtils.dp2px(CANCEL_DISTANCE_DP));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    // A release with cancelling armed passes keep=false, which deletes the file
                    // without a toast.
                    finishRecording(!cancelArmed);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    // A gesture taken away by the system is discarded silently, like an armed
                    // cancel.
                    finishRecording(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        VoicePlayer playing = VoicePlayManager.current;
        // Stops a voice message that is playing before the microphone is opened.
        if (playing != null && VoicePlayManager.isPlaying) {
            playing.stopPlayVoice();
        }
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            failed(null);
            return;
        }
        // The millisecond timestamp gives each recording its own file name.
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order (source, format, encoder, settings, output file,
            // prepare, start); calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 16 kHz mono-rate sampling at 32 kbit/s: a minute of speech takes about 240 KB.
            recorder.setAudioSamplingRate(16000);
            recorder.setAudioEncodingBitRate(32000);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            failed(e);
            return;
        }
        // Taken only after start succeeds, so the duration counts recorded time only.
        startTime = SystemClock.elapsedRealtime();
        InputView.voiceRecording = true;
        speakArea.setPressed(true);
        speakHint.setText(R.string.im_release_to_send);
        // Clears any armed state left from the previous gesture.
        cancelArmed = false;
        card.setActivated(false);
        hintText.setText(R.string.im_slide_up_to_cancel);
        timeText.setText(getContext().getString(R.string.im_voice_duration, 0));
        setVisibility(VISIBLE);
        // The first tick runs at once, then every 200 ms.
        handler.post(timeUpdate);
    }

    private void setCancelArmed(boolean armed) {
        // Only changes of state update the views, since moves arrive many times a second.
        if (armed == cancelArmed) {
            return;
        }
        cancelArmed = armed;
        card.setActivated(armed);
        hintText.setText(armed ? R.string.im_release_to_cancel : R.string.im_slide_up_to_cancel);
        speakHint.setText(armed ? R.string.im_release_to_cancel : R.string.im_release_to_send);
    }

    /** Stops recording; keep decides whether the recording is sent (if it is long enough). */
    private void finishRecording(boolean keep) {
        // Removed first, because a pending tick would otherwise call finishRecording again after
        // the recorder is gone.
        handler.removeCallbacks(timeUpdate);
        // Measured before stop, so the time spent stopping is not counted.
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = stopRecorder();
        setVisibility(GONE);
        card.setActivated(false);
        if (keep && stopped && duration >= MIN_DURATION) {
            // The cast applies to the Math.min result, then the division floors: 1999 ms gives 1
            // second, and 60210 ms is capped to 60.
            int seconds = (int) Math.min(MAX_DURATION, duration) / 1000;
            // The input bar's listener clears the recording flag and resets the area.
            recordListener.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
        } else {
            // The toast is shown only when sending was wanted: a recording too short, or one whose
            // stop failed. A cancel stays silent.
            if (keep) {
                ToastUtils.showShort(getContext(), R.string.im_voice_too_short);
            }
            voiceFile.delete();
            resetSpeakArea();
        }
    }

    /** False when the recorder had not captured anything yet (stop throws then). */
    private boolean stopRecorder() {
        // stop throws a RuntimeException when no audio data has been captured yet, which happens
        // on a very quick release.
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // The recorder is released whether stop worked or not, and the field is cleared so touch
        // handling treats the recording as over.
        recorder.release();
        recorder = null;
        return stopped;
    }

    private void failed(Exception e) {
        LogUtils.e("VoiceRecorderView", "cannot record", e);
        // The recorder is null when the folder could not be made and set when a setter, prepare or
        // start threw.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (voiceFile != null) {
            voiceFile.delete();
        }
        ToastUtils.showShort(getContext(), R.string.im_voice_record_failed);
        resetSpeakArea();
    }

    private void resetSpeakArea() {
        // Clears the shared flag that startRecording set.
        InputView.voiceRecording = false;
        // Null-checked because these are only set once a press has reached handleSpeakBtnTouched.
        if (speakArea != null) {
            speakArea.setPressed(false);
        }
        if (speakHint != null) {
            speakHint.setText(R.string.im_viewholder_tooltip_hint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view leaving the window mid-recording discards the recording and stops the timer
        // Runnable.
        if (recorder != null) {
            finishRecording(false);
        }
    }
}
