package com.quatelor.live.data.source.http.response;

/**
 * How calls are recorded for review (Gson).
 */
public class LiveVideoConfigResponse {
    private VideoRecord videoRecord;

    public VideoRecord getVideoRecord() {
        return videoRecord;
    }

    /** Whether a call's video is recorded and uploaded for review. */
    public static class VideoRecord {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }
    }
}
