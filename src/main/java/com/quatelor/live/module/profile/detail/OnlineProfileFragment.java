/*
 * Shows an online user's profile and reveals message and video-call buttons once a friend relation
 * is known. initData asks the view model to load user info and friend status, and friendRelation
 * is observed into setRelation, which stores the relation and shows the bottom bar. A video-call
 * tap asks for the call price in a dialog, compares the user's gold with the price, then confirms
 * first, calls directly, or shows a dialog that cannot start the call. startMediaCallDirect checks
 * VIP interception last and sends intercepted users to the membership page. A charge-success bus
 * event clears the cached relation type.
 */
package com.quatelor.live.module.profile.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.profile.ProfileMenuDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import org.json.JSONObject;

import unnamed.DebouncedClickListener;
import unnamed.EventBus;
import unnamed.EventProperties;
import unnamed.EventTracker;
import unnamed.LogUtils;

public class OnlineProfileFragment extends ProfileFragment {

    public OnlineProfileFragment(String from) {
        super(from);
    }

    /**
     * Prefers the IM user already in the view model and otherwise builds one from the loaded user
     * entity. It returns null while neither has loaded, and every caller then skips its action.
     */
    private IMUser getImUser() {
        IMUser imUser = mViewModel.imUserInfo.getValue();
        if (imUser == null) {
            UserInfoEntity userInfoEntity = mViewModel.userInfo.getValue();
            imUser = userInfoEntity != null ? IMUserFactory.createIMUser(userInfoEntity) : null;
        }
        return imUser;
    }

    /**
     * Changes the cached relation object in place without setting a new value, so observers of
     * friendRelation are not notified.
     */
    private void resetFriendRelationType() {
        if (mViewModel.friendRelation.getValue() != null) {
            mViewModel.friendRelation.getValue().setType(0);
        }
    }

    /**
     * Ignores a null response, so the last known relation and the visible buttons stay as they
     * are.
     */
    private void setRelation(FriendRelationResponse response) {
        if (response == null) {
            return;
        }
        this.relation = response;
        showBottomView();
    }

    private void showBottomView() {
        // The message button being GONE serves as a once-only flag: buttons and listeners are set
        // up on the first non-null relation only, and later relations just replace the field.
        if (mBinding.ivMessage.getVisibility() == View.GONE && relation != null) {
            mBinding.ivMessage.setVisibility(View.VISIBLE);
            mBinding.ivVideoCall.setVisibility(View.VISIBLE);
            mBinding.videoAnim.setVisibility(View.VISIBLE);
            mBinding.ivMessage.setOnClickListener(this::onMessageClick);
            // Only the call button is debounced, so quick repeat taps do not stack price dialogs.
            // Message taps are not debounced.
            mBinding.ivVideoCall.setOnClickListener(new DebouncedClickListener(this::onVideoCallClick));
            mBinding.bottomMask.setVisibility(View.VISIBLE);
        }
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper liveWrapper, int price, int estimate) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.PROFILE_CALL,
                source, mViewModel.imUserInfo.getValue(), price);
        // The confirm listener carries the price and estimate on to the call, so the VIP check
        // still runs after the user confirms.
        dialog.setDialogConfirmListener((d) -> onVideoCallConfirmed(liveWrapper, price, estimate, d));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper liveWrapper, int price) {
        // No confirm listener is set here, so confirming this dialog never reaches
        // startMediaCallDirect from this fragment.
        VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.PROFILE_CALL, source,
                mViewModel.imUserInfo.getValue(), price).show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void startChat() {
        IMUser imUser = getImUser();
        if (imUser != null) {
            IMChatActivity.start(getContext(), imUser.getUid(), imUser, 1, pageNode);
            // Tracking runs after the chat has started, and a failure while building the
            // properties is only logged.
            try {
                JSONObject properties = new EventProperties(String.valueOf(from),
                        String.valueOf(mViewModel.getEventFriendRelation()));
                properties.put("to_uid", String.valueOf(userId));
                properties.put("gender", String.valueOf(entity.getGender()));
                EventTracker.getInstance().sendEvent("profile_sms_click", properties);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void startMediaCallDirect(IMLiveUserWrapper liveWrapper, int price, int estimate) {
        // When the view model intercepts for VIP, no call starts and the membership page opens
        // instead.
        if (!mViewModel.isVipIntercept()) {
            IMUser imUser = getImUser();
            if (imUser != null) {
                // calls started from moments are tracked with their own type
                int type = 1;
                if (source == ServerProtocol.LiveVideoType.MEDIA_CALL_MOMENTS) {
                    type = 51;
                }
                // The tracker info records the call type, entry source, price and estimate, so the
                // call screen reports the price the user accepted.
                Bundle bundle = CallFragment.createBundle(liveWrapper, new VideoCallTrackerInfo(type, from, price,
                        estimate));
                startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
                try {
                    JSONObject properties = new EventProperties(String.valueOf(from),
                            String.valueOf(mViewModel.getEventFriendRelation()));
                    properties.put("to_uid", String.valueOf(userId));
                    properties.put("gender", String.valueOf(entity.getGender()));
                    properties.put("diamond", mViewModel.getGold());
                    EventTracker.getInstance().sendEvent("profile_call_click", properties);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        } else {
            MemberActivity.start(getContext(), true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.PROFILE_CALL);
        }
    }

    private void onMessageClick(View view) {
        startChat();
    }

    private void onVideoCallClick(View view) {
        IMUser imUser = getImUser();
        if (imUser != null) {
            IMLiveUserWrapper liveWrapper = IMUserFactory.createLiveWrapperUser(imUser, source);
            // Uses the same type rule as startMediaCallDirect: 51 for moments calls and 1
            // otherwise. Here it is passed to the price request.
            int type = 1;
            if (source == ServerProtocol.LiveVideoType.MEDIA_CALL_MOMENTS) {
                type = 51;
            }
            RequestCallPriceDialog priceDialog = RequestCallPriceDialog.create(pageNode, liveWrapper, source, type);
            priceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int price, int estimate) {
                    // Equal gold counts as enough. For example, gold 60 and price 60 go on to
                    // confirm or call, while gold 59 shows the VideoCallConfirmDialog without a
                    // confirm listener.
                    if (mViewModel.getGold() >= price) {
                        if (mViewModel.isVideoCallConfirmPrice()) {
                            showVideoCallConfirmPrice(liveWrapper, price, estimate);
                        } else {
                            startMediaCallDirect(liveWrapper, price, estimate);
                        }
                    } else {
                        showVideoCallNotEnough(liveWrapper, price);
                    }
                }

                @Override
                public void onPriceFailure() {

                }
            });
            priceDialog.show(getFragmentManager(), "RequestCallPriceDialog");
        }
    }

    /**
     * The dialog argument is not used. The call goes through startMediaCallDirect with the price
     * and estimate captured when the confirm dialog opened.
     */
    private void onVideoCallConfirmed(IMLiveUserWrapper liveWrapper, int price, int estimate, DialogFragment fragment) {
        startMediaCallDirect(liveWrapper, price, estimate);
    }

    @Override
    public void clickMenu(View v) {
        ProfileMenuDialog dialog = ProfileMenuDialog.create(mViewModel.imUserInfo.getValue(), false, pageNode);
        dialog.show(getFragmentManager());
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests start after the base setup, and nothing here orders their results.
        mViewModel.fetchUserInfo();
        mViewModel.checkFriendStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The event is bound to this fragment, and the handler only clears the relation type
        // without reloading the relation.
        EventBus.getDefault().register(this, "token_charge_chat_success", () -> resetFriendRelationType());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.ivMenu.setImageResource(R.drawable.ic_profile_menu);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer follows this fragment's lifecycle, so relation updates stop reaching
        // setRelation once the fragment is destroyed.
        mViewModel.friendRelation.observe(this, this::setRelation);
    }

    @Override
    public void setUserInfo(IMUser userInfo) {
        super.setUserInfo(userInfo);
    }
}
