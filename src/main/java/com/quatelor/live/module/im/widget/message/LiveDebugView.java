/*
 * Inflates the debug layout into this FrameLayout and fills its single text view with one line per
 * field, taken from the call's user wrapper, the living type and the process-wide IM client and
 * video-engine singletons. setInfo reads those singletons only when it is called, so the text is a
 * snapshot that nothing refreshes; calling setInfo again rebuilds it.
 */
package com.quatelor.live.module.im.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.im.IMClient;
import com.android.im.model.IMUser;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.databinding.LayoutLiveDebugBinding;
import com.quatelor.live.module.match.videocall.LiveWithRobotoFragment;
import com.zego.helper.ZGBaseHelper;

/**
 * Overlay of a live call for test users: who the peer is, the room, how the call came about and
 * the state of IM and the video engine. A tap removes it.
 */
public class LiveDebugView extends FrameLayout {
    private final LayoutLiveDebugBinding binding;

    public LiveDebugView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes this view's child and
        // binding.tvInfo is drawn inside the overlay.
        binding = LayoutLiveDebugBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            // The listener covers the whole overlay; without the parent check a tap on a detached
            // view would fail on the cast.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    public void setInfo(IMLiveUserWrapper user, LiveWithRobotoFragment.LivingType livingType) {
        // user and its IMUser are dereferenced without checks, so a wrapper without an IM user
        // throws here.
        IMUser peer = user.getImUser();
        StringBuilder info = new StringBuilder();
        info.append("type: ").append(livingType).append('\n');
        info.append("peer: ").append(peer.getUid()).append(" (").append(peer.getNickname()).append(")\n");
        info.append("user type: ").append(peer.getUserType()).append(", vip: ").append(peer.isVip()).append('\n');
        info.append("room: ").append(user.getRoomId()).append('\n');
        info.append("source: ").append(user.getSource()).append('\n');
        info.append("video: ").append(user.getVideo()).append('\n');
        info.append("friend status: ").append(user.getFriendStatus()).append('\n');
        info.append("protocol: ").append(user.getProtoVersion()).append(", connect time: ").append(user.getConnectTime()).append(" ms\n");
        info.append("IM connected: ").append(IMClient.get().isConnected()).append('\n');
        // The last line has no trailing newline, so the text does not end in an empty line.
        info.append("video engine: ").append(ZGBaseHelper.sharedInstance().getZGBaseState());
        binding.tvInfo.setText(info);
    }
}
