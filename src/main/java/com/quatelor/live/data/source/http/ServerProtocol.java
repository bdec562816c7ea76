package com.quatelor.live.data.source.http;

/**
 * Values that the app and the backend agree on.
 */
public class ServerProtocol {

    /**
     * Where a video call was started from; {@link #source} is the value sent to the server.
     */
    public enum LiveVideoType {
        MEDIA_CALL_NORMAL(0),
        MEDIA_CALL_MATCH(1),
        MEDIA_CALL_HISTORY(2),
        MEDIA_CALL_HEART_BEAT(3),
        MEDIA_CALL_GIRL(4),
        MEDIA_CALL_CARD(5),
        MEDIA_CALL_MOMENTS(6),
        MEDIA_CALL_DEEP_LINK(7);

        public final int source;

        LiveVideoType(int source) {
            this.source = source;
        }
    }

    /**
     * The pages the home screen can open with; the user config lists them by number
     * (functionPriorityDisplay, e.g. "1,2").
     */
    public enum HomeType {
        RANDOM_MATCH(1),
        DISCOVER_HOT(2),
        DISCOVER_CARD(3),
        DISCOVER_GAME(4),
        FAIRY_BOARD(5);

        public final int type;

        HomeType(int type) {
            this.type = type;
        }

        /** Throws IllegalArgumentException for a number no page has. */
        public static HomeType valueOf(int type) {
            for (HomeType homeType : values()) {
                if (homeType.type == type) {
                    return homeType;
                }
            }
            throw new IllegalArgumentException("No home type " + type);
        }
    }
}
