/*
 * Every minute, after a first delay of five seconds, takes a snapshot of the local camera preview
 * through the Zego room. It shrinks the snapshot to at most 360 px wide and sends it as Base64
 * JPEG with the room, peer uid and source. start schedules the first capture on a main-thread
 * handler, and each capture reschedules itself while running is set. destroy clears the flag and
 * drops the pending capture, and send checks the flag, so a snapshot arriving after destroy is not
 * sent. Refusals by the server are only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.LiveImageRequest;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;
import com.zego.helper.ZGBaseHelper;

import java.io.ByteArrayOutputStream;

/**
 * Sends frames of the user's camera during a live call to the backend for review (live/image):
 * the first a few seconds after start, then one a minute, until destroy.
 */
public class LiveImageReportProcess {
    private static final long FIRST_DELAY_MS = 5_000;
    private static final long INTERVAL_MS = 60_000;
    /** Frames are sent at most this wide. */
    private static final int MAX_WIDTH = 360;

    private final String roomId;
    private final long toUid;
    private final ServerProtocol.LiveVideoType source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            ZGBaseHelper.sharedInstance().getZegoLiveRoom().takePreviewSnapshot(bitmap -> send(bitmap));
            // The next capture is posted as soon as the snapshot is requested, so the spacing does
            // not depend on how long the snapshot or upload takes.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public LiveImageReportProcess(LiveVideoConfigResponse config, String roomId, long toUid,
                                  ServerProtocol.LiveVideoType source) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.source = source;
    }

    public void start() {
        // A second start is ignored so two capture chains never run at once.
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(capture, FIRST_DELAY_MS);
    }

    public void destroy() {
        running = false;
        handler.removeCallbacks(capture);
    }

    // The frame as a small JPEG (Base64) in the review request.
    private void send(Bitmap frame) {
        if (!running || frame == null) {
            return;
        }
        // Height keeps the aspect ratio by integer division and is at least 1; e.g. 720x1280
        // becomes 360x640.
        Bitmap small = frame.getWidth() <= MAX_WIDTH ? frame
                : Bitmap.createScaledBitmap(frame, MAX_WIDTH, Math.max(1, frame.getHeight() * MAX_WIDTH / frame.getWidth()), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 70, out);
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        HttpDataSourceImpl.getInstance()
                .sendLiveImage("V1", new LiveImageRequest(roomId, toUid, source.source, image))
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (!response.isSuccess()) {
                            AppLogger.w("LiveImageReport", "refused: " + response.getCode());
                        }
                    }
                });
    }
}
