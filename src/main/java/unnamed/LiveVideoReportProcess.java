package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.source.http.HttpDataSourceImpl;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.LiveRecordRequest;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;

/**
 * Asks the backend to keep the recording of a live call for review (live/video): the span from
 * start to destroy of the call in the room, which the video cloud records.
 */
public class LiveVideoReportProcess {
    private final String roomId;
    private final long toUid;
    private final ServerProtocol.LiveVideoType source;
    private long startTime;

    public LiveVideoReportProcess(LiveVideoConfigResponse.VideoRecord videoRecord, String roomId, long toUid,
                                  ServerProtocol.LiveVideoType source) {
        this.roomId = roomId;
        this.toUid = toUid;
        this.source = source;
    }

    public void start() {
        if (startTime == 0) {
            startTime = TimeManager.get().getRealTime();
        }
    }

    /** Ends the span and sends it; nothing when it never started. */
    public void destroy() {
        if (startTime == 0) {
            return;
        }
        long endTime = TimeManager.get().getRealTime();
        LiveRecordRequest request = new LiveRecordRequest(roomId, toUid, source.source, startTime, endTime);
        startTime = 0;
        HttpDataSourceImpl.getInstance().sendLiveVideo("V1", request).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (!response.isSuccess()) {
                    AppLogger.w("LiveVideoReport", "refused: " + response.getCode());
                }
            }
        });
    }
}
