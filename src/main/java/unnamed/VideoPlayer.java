/*
 * Plays a video through one MediaPlayer onto an AppTextureView. setDisplay picks or creates the
 * view and listens for its texture; each available texture is wrapped in a Surface and handed to
 * the player. After setDataSource and prepareAsync, the prepared callback sets the prepared flag,
 * fits the picture to the view and notifies the listener. The prepared and released flags gate
 * playback and every query, and release ends everything, so calls after it do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatelor.live.player.ScaleType;
import com.quatelor.live.ui.widget.AppTextureView;

import java.io.IOException;

/**
 * Plays one video (a file path or URL) into an AppTextureView: the one given to
 * {@link #setDisplay}, or, with {@link #setNeedVideoView}(true), its own view added to the given
 * container. Prepare with {@link #prepareAsync()}; the prepared listener then gets the player.
 */
public class VideoPlayer implements PreparedPlayer {

    public interface OnPreparedListener {
        void onPrepared(PreparedPlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    /**
     * Used only to create the player's own AppTextureView in setDisplay.
     */
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private AppTextureView textureView;
    /**
     * Wraps the current texture. It is owned here and released when replaced, when the texture is
     * destroyed, or on release.
     */
    private Surface surface;
    private boolean needVideoView;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    /**
     * The volume last requested, kept while muted so that unMute can restore it.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean muted;
    /**
     * Set by the prepared callback. Before it, start and pause do nothing and size, duration and
     * position read 0.
     */
    private boolean prepared;
    private boolean released;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public VideoPlayer(Context context) {
        this.context = context;
        // The flag is set before applyScale and the listener run, since both read the video size,
        // which reads 0 until prepared.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            applyScale();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (onErrorListener != null) {
                onErrorListener.onError(what, extra);
            }
            return true;
        });
        // The video size can become known or change after prepare, so the picture is fitted again
        // each time.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> applyScale());
    }

    /** true: setDisplay gets a container, to which the player adds its own view. */
    public void setNeedVideoView(boolean needVideoView) {
        this.needVideoView = needVideoView;
    }

    /**
     * Where the picture goes: an AppTextureView itself, or (with setNeedVideoView(true)) a
     * container for the player's own view; clear removes the container's other views first.
     */
    public void setDisplay(View view, boolean clear) {
        AppTextureView target;
        if (view instanceof AppTextureView) {
            target = (AppTextureView) view;
        } else if (needVideoView && view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            if (clear) {
                container.removeAllViews();
            }
            // A new view is made on each call; without clear, the views from earlier calls stay in
            // the container.
            target = new AppTextureView(context);
            container.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Any other view is ignored and the previous display is kept.
            return;
        }
        textureView = target;
        target.setSurfaceTextureListener(surfaceListener);
        // A texture that already exists will not fire the available callback again, so it is
        // attached now; otherwise the listener attaches it later.
        if (target.isAvailable() && target.getSurfaceTexture() != null) {
            attachSurface(target.getSurfaceTexture());
        }
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScale();
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        // While muted only the stored values change, and unMute applies them.
        if (!muted) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void mute() {
        muted = true;
        mediaPlayer.setVolume(0f, 0f);
    }

    public void unMute() {
        muted = false;
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public boolean isMuted() {
        return muted;
    }

    public void setDataSource(String path) {
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            LogUtils.e(e);
            if (onErrorListener != null) {
                onErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            LogUtils.e(e);
            if (onErrorListener != null) {
                onErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void start() {
        // Before preparation the call is dropped, not queued, so playback should be started from
        // the prepared listener.
        if (prepared && !released) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && !released && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && !released && mediaPlayer.isPlaying();
    }

    public void release() {
        if (released) {
            return;
        }
        // The flags are set first, so a second release returns at once and later calls skip the
        // released MediaPlayer.
        released = true;
        prepared = false;
        mediaPlayer.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /** Length of the video (ms); 0 until it is prepared. */
    @Override
    public long getDuration() {
        return prepared && !released ? mediaPlayer.getDuration() : 0;
    }

    /** Position in the video (ms). */
    public long getCurrentPosition() {
        return prepared && !released ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getVideoWidth() {
        return prepared && !released ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared && !released ? mediaPlayer.getVideoHeight() : 0;
    }

    public AppTextureView getTextureView() {
        return textureView;
    }

    /** The picture shown now, or null when there is none. */
    public Bitmap getFrameBitmap() {
        // TextureView returns null when its texture is not available.
        return textureView == null ? null : textureView.getBitmap();
    }

    private void attachSurface(SurfaceTexture texture) {
        if (released) {
            return;
        }
        // The previous Surface is released before a new texture is wrapped, so a new display does
        // not keep the old one open.
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(texture);
        mediaPlayer.setSurface(surface);
    }

    // Scales the view's picture by the scale type, from the video's size and the view's.
    private void applyScale() {
        if (textureView == null || !prepared) {
            return;
        }
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        int videoWidth = getVideoWidth();
        int videoHeight = getVideoHeight();
        // Sizes are zero before layout or before the video size is known; the size callbacks call
        // this again later.
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // FIT_XY keeps the identity matrix, so the view stretches the picture to its own size.
        if (scaleType != ScaleType.FIT_XY) {
            // The view stretches the picture to its size; these factors undo that and then scale
            // it evenly, to cover the view (crop) or to fit into it.
            float scaleX = videoWidth / viewWidth;
            // Example with a 1080x1920 view and a 1920x1080 video in CENTER_CROP: scaleX is 1.778,
            // scaleY is 0.5625 and fit is max(0.5625, 1.778) = 1.778. That gives scales of 3.16
            // and 1.0, so the picture is 3413x1920 with its sides cropped. Fitting instead uses
            // min = 0.5625, giving 1080x607 with bands above and below.
            float scaleY = videoHeight / viewHeight;
            float fit = scaleType == ScaleType.CENTER_CROP
                    ? Math.max(viewWidth / videoWidth, viewHeight / videoHeight)
                    : Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
            // The pivot is the view's centre, so any cropping or banding is even on both sides.
            matrix.setScale(scaleX * fit, scaleY * fit, viewWidth / 2f, viewHeight / 2f);
        }
        // The matrix is set even for FIT_XY, so switching back to stretching clears an earlier
        // transform.
        textureView.setTransform(matrix);
    }

    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // The surface is attached first, then the picture is fitted to the new texture's size.
            attachSurface(texture);
            applyScale();
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            applyScale();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // The surface is detached only while the MediaPlayer is alive; after release it must
            // not be called.
            if (!released) {
                mediaPlayer.setSurface(null);
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }
    };
}
