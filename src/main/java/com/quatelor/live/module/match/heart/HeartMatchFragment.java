/*
 * Shows one heartbeat match and routes the user's choice. initView moves the argument into the
 * view model only when the view model holds no user, so a recreated view keeps an entity already
 * unlocked. The observers redraw the card, the unlock progress and the errors, and route the like
 * result. A relation of 2 opens the success layer, where the user can call, chat or keep matching.
 * Every other result sends an EventBus token to the matching page and closes the activity. A call
 * first fetches the price, then opens CallFragment only when the user's gold covers it, and shows
 * a not-enough dialog otherwise.
 */
package com.quatelor.live.module.match.heart;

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
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.databinding.FragmentHeartMatchBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.shop.ShopDialog;

import unnamed.CircleCropTransformation2;
import unnamed.CountryUtils;
import unnamed.EventBus;
import unnamed.GlideRequests;
import unnamed.StatusBarConfig;
import unnamed.ToastUtils;

/**
 * A heartbeat match: the matched user (argument "bundle_data"), hidden behind an unlock with
 * diamonds while locked. The user likes or passes; passing, or a like not returned yet, goes back
 * to heartbeat matching, and a like both gave shows "It's a match" with a video call and a chat.
 */
public class HeartMatchFragment extends CommonMvvmFragment<FragmentHeartMatchBinding, HeartMatchDetailViewModel> {
    /** The call source and chat source of a heartbeat match. */
    private static final int FROM_HEART_MATCH = 3;

    public HeartMatchFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heart_match;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<HeartMatchDetailViewModel> onBindViewModel() {
        return HeartMatchDetailViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        if (mViewModel.user.getValue() == null && getArguments() != null) {
            mViewModel.user.setValue((RandomMatchEntity) getArguments().getSerializable("bundle_data"));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Close sends the stop token, while continue on the success layer sends the start token.
        mBinding.ivClose.setOnClickListener(v -> stopMatching());
        // Like and pass share one view model call; the boolean picks the like value sent in the
        // request.
        mBinding.ivLike.setOnClickListener(v -> mViewModel.like(true));
        mBinding.ivPass.setOnClickListener(v -> mViewModel.like(false));
        // unlock does nothing when the match is already unlocked or an unlock is in flight. The
        // observer below also disables this button while one runs.
        mBinding.tvUnlock.setOnClickListener(v -> mViewModel.unlock());
        mBinding.layoutSuccess.tvContinue.setOnClickListener(v -> keepMatching());
        mBinding.layoutSuccess.tvVideoCall.setOnClickListener(v -> requestCall());
        mBinding.layoutSuccess.tvMessage.setOnClickListener(v -> openChat());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.user.observe(getViewLifecycleOwner(), this::showUser);
        // The LiveData starts at false, so running is never null when it is unboxed.
        mViewModel.unlocking.observe(getViewLifecycleOwner(), running -> {
            mBinding.unlockProgress.setVisibility(running ? View.VISIBLE : View.GONE);
            mBinding.tvUnlock.setEnabled(!running);
        });
        mViewModel.goldNotEnough.observe(getViewLifecycleOwner(), v -> {
            ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
            // Too few diamonds: a toast, then the shop so the user can buy some and try the unlock
            // again.
            ShopDialog.create(TGAConstant.PayDiamondFrom.UNKNOWN, 2, pageNode).show(getChildFragmentManager());
        });
        mViewModel.unlockFailed.observe(getViewLifecycleOwner(),
                v -> ToastUtils.showShort(VideoChatApp.get(), R.string.match_request_failed));
        mViewModel.likeFailed.observe(getViewLifecycleOwner(),
                v -> ToastUtils.showShort(VideoChatApp.get(), R.string.match_request_failed));
        mViewModel.likeResult.observe(getViewLifecycleOwner(), this::onLikeResult);
    }

    private void showUser(RandomMatchEntity entity) {
        if (entity == null) {
            return;
        }
        // The age is shown only when positive; otherwise the nickname stands alone.
        mBinding.tvName.setText(entity.getAge() > 0
                ? getString(R.string.match_name_age, entity.getNickname(), entity.getAge())
                : entity.getNickname());
        mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), entity.getCountry()));
        GlideRequests.with(mBinding.ivCover).load(entity.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(mBinding.ivCover);
        // Re-evaluated on every user update, so the entity re-set after a successful unlock hides
        // the lock layer.
        mBinding.lockLayout.setVisibility(mViewModel.isLocked() ? View.VISIBLE : View.GONE);
    }

    private void onLikeResult(Integer relation) {
        // A null relation goes the pass route: no toast, then back to matching.
        if (relation != null && relation == 2) {
            showSuccess();
        } else {
            // A relation of 1 means only this user has liked so far: a toast, then matching goes
            // on.
            if (relation != null && relation == 1) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.match_heart_liked);
            }
            keepMatching();
        }
    }

    private void showSuccess() {
        // Reached only after a like succeeded, so the user value is set.
        RandomMatchEntity entity = mViewModel.user.getValue();
        mBinding.layoutSuccess.tvTitle.setText(R.string.match_heart_both_liked);
        UserInfoEntity me = mViewModel.getUserInfo();
        // Without the user's own profile it loads null, and the placeholder drawables stand in.
        GlideRequests.with(mBinding.layoutSuccess.ivMe).load(me != null ? me.getAvatar() : null)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CircleCropTransformation2())
                .into(mBinding.layoutSuccess.ivMe);
        GlideRequests.with(mBinding.layoutSuccess.ivMatched).load(entity.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CircleCropTransformation2())
                .into(mBinding.layoutSuccess.ivMatched);
        // The success layer sits over the card; initListener already wired its buttons.
        mBinding.layoutSuccess.getRoot().setVisibility(View.VISIBLE);
    }

    /** Back to the heartbeat page, which matches the next user. */
    private void keepMatching() {
        // These token strings are what the heartbeat page reacts to, so both sides must use the
        // same text.
        EventBus.getDefault().sendNoMsg("token_start_heart_match");
        finishActivity();
    }

    /** Back to the heartbeat page, which stops its auto match. */
    private void stopMatching() {
        EventBus.getDefault().sendNoMsg("token_stop_heart_match");
        finishActivity();
    }

    private IMUser matchedUser() {
        RandomMatchEntity entity = mViewModel.user.getValue();
        // Builds an IM user from the match so that chat and call get the same profile fields. Only
        // an isVip value of 1 counts as VIP.
        IMUser user = new IMUser(entity.getMatchedUid());
        user.setNickname(entity.getNickname());
        user.setAvatar(entity.getAvatar());
        user.setGender(entity.getGender());
        user.setAge(entity.getAge());
        user.setCountry(entity.getCountry());
        user.setUserType(entity.getUserType());
        user.setVip(entity.getIsVip() == 1);
        return user;
    }

    private void openChat() {
        IMUser user = matchedUser();
        IMChatActivity.start(mActivity, user.getUid(), user, FROM_HEART_MATCH, pageNode);
        // This screen closes once the chat opens, so it is no longer in the activity stack behind
        // the chat.
        finishActivity();
    }

    /** The call price first; the call starts when the user has the diamonds for it. */
    private void requestCall() {
        // One call type serves the wrapper, the price request and the not-enough dialog.
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT;
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(matchedUser(), type);
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, wrapper, type, FROM_HEART_MATCH);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int callType) {
                // Compares the gold with the per-minute price: with a price of 50, 60 gold starts
                // the call and 40 gold does not.
                if (mViewModel.getGold() >= price) {
                    Bundle bundle = CallFragment.createBundle(wrapper,
                            new VideoCallTrackerInfo(FROM_HEART_MATCH, price, callType));
                    startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
                    // This screen closes so that the call screen takes its place.
                    finishActivity();
                } else {
                    // No call starts; the success layer stays behind the dialog.
                    OtherSceneCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.UNKNOWN, type,
                            wrapper.getImUser(), price).show(getChildFragmentManager(), "VideoCallNotEnoughDialog");
                }
            }

            @Override
            public void onPriceFailure() {
                ToastUtils.showShort(VideoChatApp.get(), R.string.match_request_failed);
            }
        });
        // Nothing happens until the dialog calls back through the listener set above.
        dialog.show(getChildFragmentManager(), "RequestCallPriceDialog");
    }
}
