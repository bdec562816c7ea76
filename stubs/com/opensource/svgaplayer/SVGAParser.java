/*
 * Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served): it checks the
 * .svga file off the main thread and answers on the main thread, as the library does, without
 * decoding the movie (the stand-in player shows a still).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    /** A daemon thread, so a pending read never keeps the process alive. */
    private static final ExecutorService READER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "SVGAParser");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * Opens the asset off the main thread and calls onComplete with its entity, or onError when
     * the asset is missing or empty; either comes on the main thread.
     */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        READER.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = context.getAssets().open(name)) {
                if (in.read() >= 0) {
                    entity = new SVGAVideoEntity(name);
                }
            } catch (IOException e) {
                // reported below as a failed parse
            }
            SVGAVideoEntity result = entity;
            MAIN.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
