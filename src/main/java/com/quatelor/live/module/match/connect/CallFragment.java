/*
 * Runs the caller's side of a paid video call on screen. initParam reads the callee and the
 * tracking info from the arguments, initView fills the callee card, and initData asks
 * CallViewModel to start ringing. After that, the view model's callState drives the screen.
 * RINGING animates the status text through a main-thread handler; every other state stops that
 * animation, shows the outcome or opens the call screen, and closes the activity. onResume and
 * onPause bracket the camera preview and the CallManager registrations. onDestroyView removes
 * pending handler work and the keep-screen-on flag that initView set.
 */
package com.quatelor.live.module.match.connect;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.databinding.FragmentCallConnectBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.videocall.VideoCallFragment;
import com.zego.helper.ZGBaseHelper;

import unnamed.CallManager;
import unnamed.CountryUtils;
import unnamed.DipUtils;
import unnamed.GlideRequests;
import unnamed.StatusBarConfig;
import unnamed.ToastUtils;

/**
 * The outgoing paid video call: shows the callee over the user's own camera and rings them. When
 * they answer, the call goes on in {@link VideoCallFragment} (with the room of the call); when they
 * decline, do not answer or the user hangs up (button or back), the screen closes. Opened with
 * {@link #createBundle} in the container activity.
 */
public class CallFragment extends CommonMvvmFragment<FragmentCallConnectBinding, CallViewModel> {
    /**
     * Argument keys shared by createBundle and initParam. Both must agree, or the callee arrives
     * as null and initData closes the screen.
     */
    private static final String BUNDLE_DATA = "bundle_data";
    private static final String BUNDLE_TRACKER = "bundle_video_call_tracker";

    /**
     * Main-looper handler that runs callingDots. All postings go through it, so onCallState and
     * onDestroyView can remove them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMLiveUserWrapper callee;
    private VideoCallTrackerInfo trackerInfo;

    /** "Calling" followed by 0 to 3 dots, one step every 400 ms while it rings. */
    private final Runnable callingDots = new Runnable() {
        // Position in the dot cycle, kept between runs. The modulo below holds it in 0..3, which
        // both substring calls need.
        private int dots;

        @Override
        public void run() {
            // Pads with spaces so three characters always follow the label: with dots at 2 this
            // gives ".." plus one space.
            String suffix = "...".substring(0, dots) + "   ".substring(dots);
            mBinding.tvStatus.setText(getString(R.string.Calling) + suffix);
            dots = (dots + 1) % 4;
            // Reposts itself, so the animation keeps going until onCallState or onDestroyView
            // removes it from the handler.
            handler.postDelayed(this, 400);
        }
    };

    public CallFragment(String pageNode) {
        super(pageNode);
    }

    /** Arguments for a call to user; trackerInfo goes on to the call screen's events. */
    public static Bundle createBundle(IMLiveUserWrapper user, VideoCallTrackerInfo trackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_DATA, user);
        // Left out when null; initParam then substitutes a default tracker.
        if (trackerInfo != null) {
            bundle.putSerializable(BUNDLE_TRACKER, trackerInfo);
        }
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_connect;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<CallViewModel> onBindViewModel() {
        return CallViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments callee stays null. initView tolerates that, and initData answers it by
        // finishing the activity.
        Bundle arguments = getArguments();
        if (arguments != null) {
            callee = (IMLiveUserWrapper) arguments.getSerializable(BUNDLE_DATA);
            trackerInfo = (VideoCallTrackerInfo) arguments.getSerializable(BUNDLE_TRACKER);
        }
        if (trackerInfo == null) {
            // Fallback so later code reads trackerInfo without null checks, such as the price
            // check in initView and the tracker handed to VideoCallFragment.
            trackerInfo = new VideoCallTrackerInfo(0, -1, 0);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view lifecycle. LiveData replays the latest state to a new view, which
        // onCallState must handle without ringing twice.
        mViewModel.callState.observe(getViewLifecycleOwner(), this::onCallState);
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps the display on while the call rings; onDestroyView clears the flag.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before the callee check so the user can always hang up, even when the card stays
        // empty.
        mBinding.ivHangUp.setOnClickListener(this::onHangUpClick);
        if (callee == null || callee.getImUser() == null) {
            return;
        }
        IMUser user = callee.getImUser();
        mBinding.ivAvatar.getAvatarView().setBorderWidth(DipUtils.dip2px(2f));
        mBinding.ivAvatar.getAvatarView().setBorderColor(Color.WHITE);
        mBinding.ivAvatar.setAvatarFrameVisible(user.isVip());
        GlideRequests.with(mBinding.ivAvatar.getAvatarView()).load(user.getAvatar())
                .placeholder(R.drawable.img_placeholder_avatar)
                .error(R.drawable.img_placeholder_avatar)
                .circleCrop()
                .into(mBinding.ivAvatar.getAvatarView());
        mBinding.tvName.setText(user.getNickname());
        if (!TextUtils.isEmpty(user.getCountry())) {
            // The country name is looked up only when a code is present; otherwise the view keeps
            // its layout text.
            mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        }
        // Only a positive price shows the row, so a price of 0 or a negative price hides it.
        if (trackerInfo.callPrice > 0) {
            mBinding.tvPrice.setText(getString(R.string.call_price_per_minute, trackerInfo.callPrice));
            mBinding.tvPrice.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A missing callee cannot be rung, so the screen closes instead of starting a call.
        if (callee == null || callee.getImUser() == null) {
            finishActivity();
            return;
        }
        // startCall ignores repeats, so running initData again does not ring twice.
        mViewModel.startCall(callee.getImUser().getUid());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview starts here and stops in onPause, so the camera runs only while the screen
        // is resumed.
        ZGBaseHelper.sharedInstance().startPreview(mBinding.preview);
        StatusBarConfig.with(this).statusBarView(mBinding.statusBarView).statusBarDarkFont(false).init();
        // Paired with onPause: a ringing call outranks popups, and no incoming call may ring.
        CallManager.getInstance().increase();
        CallManager.getInstance().increaseMediaCallDisableScene(getClass());
    }

    @Override
    public void onPause() {
        super.onPause();
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPreview();
        // Must mirror onResume with one decrease for each increase, or the CallManager scenes stay
        // held after the screen leaves.
        CallManager.getInstance().decrease();
        CallManager.getInstance().decreaseMediaCallDisableScene(getClass());
    }

    @Override
    public boolean handleOnBackPressed() {
        // hangUp sends CANCEL only while ringing. Returning false does not consume the back press.
        mViewModel.hangUp();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping all handler work stops callingDots, which would otherwise write to mBinding
        // after the view is gone.
        handler.removeCallbacksAndMessages(null);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void onHangUpClick(View view) {
        // The activity closes even if the call had already ended and hangUp did nothing.
        mViewModel.hangUp();
        finishActivity();
    }

    private void onCallState(Integer state) {
        if (state == CallViewModel.RINGING) {
            // Removing before posting keeps a single callingDots chain when RINGING arrives again,
            // for example when it is replayed to a recreated view.
            handler.removeCallbacks(callingDots);
            handler.post(callingDots);
            return;
        }
        handler.removeCallbacks(callingDots);
        if (state == CallViewModel.ACCEPTED) {
            // The call goes on in the room chosen when ringing started, carried to
            // VideoCallFragment inside the callee wrapper.
            callee.setRoomId(mViewModel.getRoomId());
            startContainerActivity(VideoCallFragment.class.getCanonicalName(),
                    VideoCallFragment.createBundle(callee, true, trackerInfo));
        } else if (state == CallViewModel.NO_ANSWER) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.call_no_answer);
        } else if (state == CallViewModel.DECLINED) {
            ToastUtils.showShort(getString(R.string.call_declined, callee.getImUser().getNickname()));
        } else {
            ToastUtils.showShort(VideoChatApp.get(), R.string.call_failed);
        }
        // Every state other than RINGING closes this screen, including after the call screen was
        // opened.
        finishActivity();
    }
}
