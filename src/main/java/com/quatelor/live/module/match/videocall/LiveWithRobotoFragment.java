package com.quatelor.live.module.match.videocall;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.player.ScaleType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.PreparedPlayer;
import unnamed.TimeManager;
import unnamed.VideoPlayer;

/**
 * Base of the one-to-one live screens (the quick-match session and the video call). livingType
 * says who the peer is: a robot whose recorded video plays here (ROBOTO, until the screen learns
 * otherwise from its arguments), a random match (RANDOM) or a direct call (VIDEO_CALL). The base
 * keeps the reasons the screen closes (for the closing events), a once-a-second ticker
 * ({@link #onTimeTicker()}) and the robot's video player.
 */
public abstract class LiveWithRobotoFragment<B extends ViewDataBinding, VM extends CommonViewModel<?>>
        extends CommonMvvmFragment<B, VM> {

    /** Finish reason when the robot's video can't be played. */
    private static final int REASON_VIDEO_FAILED = 11;

    public enum LivingType {
        ROBOTO, RANDOM, VIDEO_CALL
    }

    public LivingType livingType = LivingType.ROBOTO;
    /** Runs the screen's delayed work; cleared when the view goes. */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The robot's video, once {@link #startPlayVideo} ran. */
    protected VideoPlayer videoPlayer;
    protected IMViewModel imViewModel;
    /** When the screen opened (server clock, ms). */
    protected long pageStartTime;
    protected UserConfigResponse mUserConfig;

    private final List<Integer> closeReasons = new ArrayList<>();

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTimeTicker();
            mHandler.postDelayed(this, 1000);
        }
    };

    public LiveWithRobotoFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initParam() {
        super.initParam();
        pageStartTime = TimeManager.get().getRealTime();
        mUserConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    /** Records why the screen closes (or is asked to); the last one recorded counts. */
    public void addFinishReason(int reason) {
        closeReasons.add(reason);
    }

    public void finishByReason(int reason) {
        addFinishReason(reason);
        finishActivity();
    }

    /** The reason the screen closed: the last one recorded, "" when none was. */
    public String getPageCloseReason() {
        return closeReasons.isEmpty() ? "" : String.valueOf(closeReasons.get(closeReasons.size() - 1));
    }

    /** Every reason recorded, in the order they first came, e.g. "1,5,6". */
    public String getPageCloseReasons() {
        StringBuilder reasons = new StringBuilder();
        for (Integer reason : new LinkedHashSet<>(closeReasons)) {
            reasons.append(reasons.length() == 0 ? "" : ",").append(reason);
        }
        return reasons.toString();
    }

    /** Calls {@link #onTimeTicker()} now and then once a second, until the view goes. */
    public void startTimeTicker() {
        mHandler.removeCallbacks(ticker);
        mHandler.post(ticker);
    }

    /** A tick of the ticker. For the robot it passes on the video's position (onVideoProgress). */
    public void onTimeTicker() {
        if (videoPlayer != null) {
            onVideoProgress(videoPlayer.getCurrentPosition());
        }
    }

    /** The robot's video is at position (ms). */
    public void onVideoProgress(long position) {
    }

    /** The robot's video is loaded; it starts right after. */
    public void onPrepared(PreparedPlayer player) {
    }

    /** The robot's video started playing. */
    public void onPlayStart() {
    }

    /**
     * Plays the robot's video (muted: sound is for VIP users, see unMute) in its own view in
     * container. Once it plays, the ticker runs; a video that can't be played closes the screen.
     */
    public void startPlayVideo(ViewGroup container, String videoUrl) {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        VideoPlayer player = new VideoPlayer(mActivity);
        videoPlayer = player;
        player.setNeedVideoView(true);
        player.setDisplay(container, true);
        player.setScaleType(ScaleType.CENTER_CROP);
        player.mute();
        player.setOnPreparedListener(prepared -> {
            onPrepared(prepared);
            if (isResumed()) {
                player.start();
            }
            onPlayStart();
            startTimeTicker();
        });
        player.setOnErrorListener((what, extra) -> finishByReason(REASON_VIDEO_FAILED));
        player.setDataSource(videoUrl);
        player.prepareAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        // The player stays referenced: subclasses still read its view while they tear down.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }
}
