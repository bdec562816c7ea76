package com.quatelor.live.data.source.http.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports which feed cards the user has seen, with the feed they were seen in.
 */
public class FeedExposureRequest {
    private final String source;
    private final List<Info> anchors = new ArrayList<>();

    public FeedExposureRequest(String source) {
        this.source = source;
    }

    public List<Info> getAnchors() {
        return anchors;
    }

    /** One seen card: who saw whom, when, and the card's feed context. */
    public static class Info {
        private String contextId;
        private long uid;
        private long anchorUid;
        private int anchorLevel;
        private String country;
        private long time;
        private int price;
        private String ruleId;
        private String source;

        /** A dream-lover card seen by user uid at time (ms on the server clock). */
        public static Info buildDreamLoverInfo(String contextId, long uid, long anchorUid,
                                               int anchorLevel, String country, long time, int price,
                                               String ruleId, String source) {
            Info info = new Info();
            info.contextId = contextId;
            info.uid = uid;
            info.anchorUid = anchorUid;
            info.anchorLevel = anchorLevel;
            info.country = country;
            info.time = time;
            info.price = price;
            info.ruleId = ruleId;
            info.source = source;
            return info;
        }
    }
}
