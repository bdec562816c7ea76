/*
 * Fans the single SurfaceTextureListener slot that TextureView offers out to two kinds of
 * listener: one primary listener, replaced by setSurfaceTextureListener, and a list of added ones.
 * The constructor installs the private dispatcher as the real listener. Every callback then goes
 * first to the primary listener and then to each added listener in the order they were added. When
 * a texture becomes available, the dispatcher fills it with a fixed colour before any listener
 * sees it. Only the primary listener decides whether the texture is released on destroy.
 */
package com.quatelor.live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TextureView that several parties can listen to: the one listener of
 * {@link #setSurfaceTextureListener} (the video SDK rendering into it) and any number added with
 * {@link #addSurfaceTextureListener} (e.g. a blur that follows each frame). Until something draws
 * into it, it shows a plain dark frame.
 */
public class AppTextureView extends TextureView {
    private static final int EMPTY_FRAME_COLOR = Color.rgb(0x1A, 0x1A, 0x22);

    private SurfaceTextureListener primaryListener;
    /**
     * A copy-on-write list lets a listener add or remove listeners during a callback without a
     * ConcurrentModificationException. The running loop keeps iterating the snapshot it started
     * with.
     */
    private final List<SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();

    public AppTextureView(Context context) {
        this(context, null);
    }

    public AppTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes through super because the override below only stores the primary listener. The
        // dispatcher is already set here, since instance field initializers run as soon as the
        // super constructor returns.
        super.setSurfaceTextureListener(dispatcher);
    }

    /** Replaces the main listener; the added ones stay. */
    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        // Does not call super, so the dispatcher stays the view's real listener; passing null just
        // drops the primary listener.
        primaryListener = listener;
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        // Null and repeated listeners are ignored, so a listener added twice still gets each
        // callback once, and one remove takes it out.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.remove(listener);
    }

    private final SurfaceTextureListener dispatcher = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The fill comes before the primary listener gets the texture. If a renderer already
            // holds the surface, the catch in fillEmptyFrame leaves its picture alone.
            fillEmptyFrame(surface);
            if (primaryListener != null) {
                primaryListener.onSurfaceTextureAvailable(surface, width, height);
            }
            for (SurfaceTextureListener l : listeners) {
                l.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            if (primaryListener != null) {
                primaryListener.onSurfaceTextureSizeChanged(surface, width, height);
            }
            for (SurfaceTextureListener l : listeners) {
                l.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // With no primary listener this is true and TextureView releases the texture;
            // otherwise the primary listener's answer decides. The added listeners' return values
            // are ignored.
            boolean release = primaryListener == null || primaryListener.onSurfaceTextureDestroyed(surface);
            for (SurfaceTextureListener l : listeners) {
                l.onSurfaceTextureDestroyed(surface);
            }
            return release;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            if (primaryListener != null) {
                primaryListener.onSurfaceTextureUpdated(surface);
            }
            for (SurfaceTextureListener l : listeners) {
                l.onSurfaceTextureUpdated(surface);
            }
        }
    };

    private static void fillEmptyFrame(SurfaceTexture texture) {
        // This temporary Surface is released in finally whether or not the draw succeeds, so it
        // does not keep holding the texture.
        Surface surface = new Surface(texture);
        try {
            Canvas canvas = surface.lockCanvas(null);
            if (canvas != null) {
                canvas.drawColor(EMPTY_FRAME_COLOR);
                surface.unlockCanvasAndPost(canvas);
            }
        } catch (RuntimeException ignored) {
            // A surface already taken by a renderer keeps its picture.
        } finally {
            surface.release();
        }
    }
}
