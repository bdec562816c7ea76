/*
 * Stand-in for the video SDK's constants (com.zego LiveRoom SDK, not served).
 */
package com.zego.zegoliveroom.constants;

public final class ZegoConstants {
    private ZegoConstants() {
    }

    /** Role in a room. */
    public static final class RoomRole {
        public static final int Anchor = 1;
        public static final int Audience = 2;
    }

    /** Kind of a stream update of a room. */
    public static final class StreamUpdateType {
        public static final int Added = 2001;
        public static final int Deleted = 2002;
    }

    /** How a stream is published. */
    public static final class PublishFlag {
        public static final int JoinPublish = 0;
        public static final int MixStream = 2;
        public static final int SingleAnchor = 4;
    }

    /** How a picture fills its view. */
    public static final class ViewMode {
        public static final int ScaleAspectFit = 0;
        public static final int ScaleAspectFill = 1;
        public static final int ScaleToFill = 2;
    }

    /** Error codes of the callbacks; 0 is success. */
    public static final class ErrorCode {
        public static final int NETWORK = 1;
        public static final int NOT_IN_ROOM = 2;
        public static final int NO_SUCH_STREAM = 3;
        public static final int KICKED_OUT = 63;
    }
}
