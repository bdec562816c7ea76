package com.quatelor.live.data.im;

import com.android.im.model.IMUser;
import com.module.common.analytics.tga.VideoCallExposureParams;
import com.quatelor.live.data.source.http.ServerProtocol;

import java.io.Serializable;

/**
 * The peer of a live call or match: the IM user plus the call's room, source, robot video, friend
 * status and tracking data. Passed between screens as a Serializable bundle value.
 */
public class IMLiveUserWrapper implements Serializable {

    private IMUser imUser;
    private String roomId;
    private ServerProtocol.LiveVideoType source;
    /** Video url of a robot peer; empty for a real user. */
    private String video;
    /** Friend relation with the peer: 1 friends, -1 none or unknown, -2 reset before a call. */
    private int friendStatus = -1;
    /** Call protocol version of the peer ("V2"). */
    private String protoVersion;
    /** Time the match resources took to load, in ms. */
    private long connectTime;
    private VideoCallExposureParams videoCallExposureParams;
    /** Whether the peer's stream was already playing (a preview) before the call screen opened. */
    public boolean playPreload;

    public IMLiveUserWrapper() {
    }

    public IMLiveUserWrapper(IMUser imUser, ServerProtocol.LiveVideoType source) {
        this.imUser = imUser;
        this.source = source;
    }

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }

    public void setSource(ServerProtocol.LiveVideoType source) {
        this.source = source;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getProtoVersion() {
        return protoVersion;
    }

    public void setProtoVersion(String protoVersion) {
        this.protoVersion = protoVersion;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public VideoCallExposureParams getVideoCallExposureParams() {
        return videoCallExposureParams;
    }

    public void setVideoCallExposureParams(VideoCallExposureParams videoCallExposureParams) {
        this.videoCallExposureParams = videoCallExposureParams;
    }
}
