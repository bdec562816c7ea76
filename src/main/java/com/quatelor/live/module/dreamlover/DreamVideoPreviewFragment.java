/*
 * Fills one profile page from the user in the arguments and wires its actions. initParam reads the
 * user and source before the view exists. initView hides the parts of the layout this page does
 * not use and binds the user's fields. initListener attaches the back, call, chat and report
 * actions. A call first asks RequestCallPriceDialog for the price, then compares that price with
 * the view model's gold: it opens CallFragment in the container activity, or shows
 * OtherSceneCallConfirmDialog instead.
 */
package com.quatelor.live.module.dreamlover;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.quatelor.live.databinding.FragmentDreamVideoPreviewBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.report.UserReportDialog;

import unnamed.BlurTransformation;
import unnamed.CountryUtils;
import unnamed.GlideRequests;
import unnamed.StatusBarConfig;
import unnamed.ToastUtils;

/**
 * One page of the dream-lover list: the user's picture (blurred and locked until unlocked in the
 * grid), name, country, online state and call price, with a video call (price, then the user's
 * diamonds are checked), a chat and a report.
 */
public class DreamVideoPreviewFragment extends CommonMvvmFragment<FragmentDreamVideoPreviewBinding, DreamVideoPreviewViewModel> {
    private static final String KEY_USER = "bundle_data";
    private static final String KEY_FROM = "from";
    /** The chat's and the report's source: the dream-lover list. */
    private static final int FROM_DREAM_LOVER = 41;

    /**
     * Set in initParam and dereferenced by every later hook, so the arguments must hold a user.
     */
    private DreamLoverResponse user;
    /**
     * The source passed to the price dialog and recorded in the call's tracker info.
     */
    private int from;

    public DreamVideoPreviewFragment(String pageNode) {
        super(pageNode);
    }

    public static DreamVideoPreviewFragment create(DreamLoverResponse user, int from, String pageNode) {
        DreamVideoPreviewFragment fragment = new DreamVideoPreviewFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putInt(KEY_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_video_preview;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<DreamVideoPreviewViewModel> onBindViewModel() {
        return DreamVideoPreviewViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        // requireArguments throws if the fragment was built without arguments, as the plain
        // constructor leaves it.
        user = (DreamLoverResponse) requireArguments().getSerializable(KEY_USER);
        from = requireArguments().getInt(KEY_FROM);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        // No banners and no video on this page.
        mBinding.llBanner.setVisibility(View.GONE);
        mBinding.imageBanner.setVisibility(View.GONE);
        mBinding.imgBannerClose.setVisibility(View.GONE);
        mBinding.vClickBanner.setVisibility(View.GONE);
        mBinding.video.setVisibility(View.GONE);
        mBinding.ivPause.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.GONE);
        mBinding.loadingProgress.setVisibility(View.GONE);
        mBinding.llPosition.setVisibility(View.GONE);

        // When isShow is false, the picture is blurred, the lock overlay is shown and the call
        // button is hidden, so no call can start from a locked page.
        boolean unlocked = user.isShow();
        // The same cover is used for the background, the avatar and the IMUser built for chat,
        // report and call.
        String picture = user.getDisplayCover(false);
        if (unlocked) {
            GlideRequests.with(mBinding.ivPlace).load(picture)
                    .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                    .into(mBinding.ivPlace);
        } else {
            GlideRequests.with(mBinding.ivPlace).load(picture)
                    .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                    .transform(new BlurTransformation(VideoChatApp.get(), 25))
                    .into(mBinding.ivPlace);
        }
        mBinding.lockView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        mBinding.videoCall.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        // The avatar is loaded without blur, even on a locked page.
        GlideRequests.with(mBinding.ivAvatar.getAvatarView()).load(picture)
                .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                .into(mBinding.ivAvatar.getAvatarView());
        mBinding.tvName.setText(user.getName());
        mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(VideoChatApp.get(), user.getCountry()));
        int status = user.getOnlineStatus();
        // Status 0 hides the indicator, 1 shows the online text with the icon activated, and any
        // other value shows the busy text.
        mBinding.viewOnline.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        mBinding.tvOnline.setText(status == 1 ? R.string.dream_lover_online : R.string.dream_lover_busy);
        mBinding.ivOnline.setActivated(status == 1);
        mBinding.tvPrice.setText(getString(R.string.match_call_price, user.getPrice()));
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.back.setOnClickListener(v -> finishActivity());
        mBinding.videoCall.setOnClickListener(v -> requestCall());
        // Chat and report always pass FROM_DREAM_LOVER, whatever source opened the list; only the
        // call path uses from.
        mBinding.tvChat.setOnClickListener(v -> IMChatActivity.start(mActivity, user.getUid(), imUser(),
                FROM_DREAM_LOVER, pageNode));
        mBinding.ivReport.setOnClickListener(v -> UserReportDialog.create(imUser(), FROM_DREAM_LOVER, pageNode)
                .show(getChildFragmentManager()));
    }

    /**
     * Builds a new IMUser from the response fields on every call, so callers never share an
     * instance.
     */
    private IMUser imUser() {
        IMUser imUser = new IMUser(user.getUid());
        imUser.setNickname(user.getName());
        imUser.setAvatar(user.getDisplayCover(false));
        imUser.setCountry(user.getCountry());
        imUser.setUserType(user.getUserType());
        return imUser;
    }

    private void requestCall() {
        // Every call from this page uses the MEDIA_CALL_GIRL type.
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL;
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(imUser(), type);
        // The wrapper carries user.buildParams() and is shared by the price dialog and, on
        // success, the call bundle.
        wrapper.setVideoCallExposureParams(user.buildParams());
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, wrapper, type, from);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int callType) {
                // Equal amounts are enough: gold 100 with price 60 or 100 opens the call, while
                // gold 50 with price 60 shows the confirm dialog for 60.
                if (mViewModel.getGold() >= price) {
                    // startContainerActivity adds this page node to the call's intent; the tracker
                    // info is built from the source, the price and the call type.
                    startContainerActivity(CallFragment.class.getCanonicalName(),
                            CallFragment.createBundle(wrapper, new VideoCallTrackerInfo(from, price, callType)));
                } else {
                    OtherSceneCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.DREAM_CALL, type,
                            wrapper.getImUser(), price).show(getChildFragmentManager(), "VideoCallNotEnoughDialog");
                }
            }

            @Override
            public void onPriceFailure() {
                // A failed price request only shows a short toast; no call or dialog follows.
                ToastUtils.showShort(VideoChatApp.get(), R.string.match_request_failed);
            }
        });
        // The listener is set before show, so a price result is never delivered without a
        // receiver.
        dialog.show(getChildFragmentManager(), "RequestCallPriceDialog");
    }
}
