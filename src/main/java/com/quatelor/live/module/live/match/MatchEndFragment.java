/*
 * Shows the end screen of a random match: the matched user's avatar, name and country, a
 * like-relation badge, a pager of up to four profile images with position dots, and buttons to
 * close, go to the next match, open chat or start a video call. initView reads everything from the
 * fragment arguments, fills imageList and sends a show event. Click handlers and onPageSelected
 * record the chosen action and whether the user swiped, and onDestroy reports both in a click
 * event. A video call goes through a price request dialog, then a confirm dialog, a direct call
 * start or an insufficient-balance dialog, chosen from the returned price and the user's gold.
 */
package com.quatelor.live.module.live.match;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentMatchEndBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.shop.ShopActivity;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CircleCropTransformation;
import unnamed.CountryUtils;
import unnamed.DensityUtils;
import unnamed.DipUtils;
import unnamed.EventBus;
import unnamed.EventParams;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.LogUtils;
import com.bumptech.glide.request.RequestOptions;
import unnamed.StatusBarConfig;

public class MatchEndFragment extends CommonMvvmFragment<FragmentMatchEndBinding, MatchEndViewModel> implements
    ViewPager.OnPageChangeListener {
    /**
     * Matched user shown in the header and used by the message and video buttons; stays null if
     * the arguments lack it.
     */
    private IMLiveUserWrapper randomMatchEntity;
    /**
     * Supplies uid, user type and room id for both tracking events.
     */
    private RandomMatchEntity entity;
    /**
     * Set once the pager reaches any page after the first; sent as is_swipe.
     */
    private boolean isSwipe;
    /**
     * Last button action before destruction: 0 none, 1 next, 2 message, 4 video; each click
     * overwrites the previous value.
     */
    private int action = 0;

    private void onCloseClick(View v) {
        finishActivity();
        // Unlike the next button, closing also posts this event on the bus.
        EventBus.getDefault().sendNoMsg("token_stop_quick_match");
    }

    private void onNextClick(View v) {
        // Moving on needs enough balance for one more match, as computed in
        // MatchEndViewModel.isBalanceEnough; otherwise the shop opens and action keeps its
        // previous value.
        if (mViewModel.isBalanceEnough()) {
            finishActivity();
            action = 1;
        } else {
            ShopActivity.start(mActivity, PayDiamondFrom.MATCH_LIVE_FINISH_EXIT);
        }
    }

    private void onMessageClick(View v) {
        if (randomMatchEntity != null && randomMatchEntity.getImUser() != null) {
            IMChatActivity.start(mActivity, randomMatchEntity.getImUser().getUid(), randomMatchEntity.getImUser(), 0,
                pageNode);
            action = 2;
        }
    }

    private void onVideoClick(View v) {
        if (randomMatchEntity != null && randomMatchEntity.getImUser() != null) {
            startMediaCall(randomMatchEntity.getImUser());
            // Recorded as soon as the call flow starts, even if it ends at the membership page or
            // in a dialog.
            action = 4;
        }
    }

    public MatchEndFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Page URLs for the pager; filled once in initView before the adapter is created from it.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Like relation from the arguments: 0, 1 and 2 each pick a badge, anything else (default -1)
     * hides the badge.
     */
    private int likeType = -1;

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_match_end;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> onCloseClick(v));
        mBinding.ivNext.setOnClickListener(v -> onNextClick(v));
        mBinding.ivMessage.setOnClickListener(v -> onMessageClick(v));
        mBinding.ivVideo.setOnClickListener(v -> onVideoClick(v));
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            randomMatchEntity = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            entity = (RandomMatchEntity) bundle.getSerializable("bundle_entity");
            UserInfoEntity info = (UserInfoEntity) bundle.getSerializable("data");
            likeType = bundle.getInt("bundle_like_type", -1);

            if (randomMatchEntity != null) {
                setUserInfo(randomMatchEntity);
            }

            if (likeType == 2) {
                mBinding.likeIv.setImageResource(R.mipmap.ic_reversion);
                mBinding.likeTv.setText(getString(R.string.text_mutual_connection));
            } else if (likeType == 0) {
                mBinding.likeIv.setImageResource(R.mipmap.ic_my_like);
                mBinding.likeTv.setText(getString(R.string.text_liked));
            } else if (likeType == 1) {
                mBinding.likeIv.setImageResource(R.mipmap.ic_connection);
                mBinding.likeTv.setText(getString(R.string.text_is_connection));
            } else {
                mBinding.likeTips.setVisibility(View.GONE);
            }

            // Pager images are the first four profile images, or the matched user's avatar alone
            // when there are none; e.g. 6 images give 4 pages, 0 images give one avatar page, and
            // with no matched user either the list stays empty.
            ArrayList<UserInfoEntity.Image> imgs = null;
            if (info != null) {
                imgs = info.getImages();
            }
            int imgSize = 0;
            if (imgs != null) {
                imgSize = Math.min(imgs.size(), 4);
            }
            if (imgSize == 0 && randomMatchEntity != null) {
                imageList.add(randomMatchEntity.getImUser().getAvatar());
            } else {
                if (imgs != null && imgs.size() > 0) {
                    for (int i = 0; i < imgSize; i++) {
                        imageList.add(imgs.get(i).getImage());
                    }
                }
            }
        }

        // Any exception while building or sending the show event is only logged, so the rest of
        // the view setup still runs.
        try {
            JSONObject object = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                LocalDataSourceImpl.getInstance().getUserAsset(),
                LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            object.put("to_uid", String.valueOf(entity.getMatchedUid()));
            object.put("to_userType", String.valueOf(entity.getUserType()));
            object.put("room_id", entity.getRoomId());
            // relation_request is 1 for like types 1 and 2, relation_receive for types 0 and 2;
            // e.g. type 0 sends request 0 and receive 1, and -1 sends 0 and 0.
            object.put("relation_request", likeType == 2 || likeType == 1 ?
                "1" : "0");
            object.put("relation_receive", likeType == 2 || likeType == 0 ?
                "1" : "0");

            EventTracker.getInstance().sendEvent("random_match_finish_show", object);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }

        mBinding.ivAvatar.getAvatarView().setBorderWidth(DipUtils.dip2px(1));
        mBinding.ivAvatar.getAvatarView().setBorderColor(Color.WHITE);
        ImagePageAdapter adapter = new ImagePageAdapter(imageList);
        mBinding.viewPager.setAdapter(adapter);
        // Starting at page 0 is what lets initDots select the first dot.
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.addOnPageChangeListener(this);

        // A single image gets no indicator; INVISIBLE keeps the container's space in the layout.
        if (imageList != null && imageList.size() > 1) {
            initDots();
        } else {
            mBinding.dotContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Class<MatchEndViewModel> onBindViewModel() {
        return MatchEndViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the show event's fields plus the swipe flag and last action, so both reflect
        // whatever happened before the fragment was destroyed.
        try {
            JSONObject object = new EventParams(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()),
                LocalDataSourceImpl.getInstance().getUserAsset(),
                LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            object.put("to_uid", String.valueOf(entity.getMatchedUid()));
            object.put("to_userType", String.valueOf(entity.getUserType()));
            object.put("room_id", entity.getRoomId());
            object.put("relation_request", likeType == 2 || likeType == 1 ?
                "1" : "0");
            object.put("relation_receive", likeType == 2 || likeType == 0 ?
                "1" : "0");
            object.put("is_swipe", isSwipe ? "1" : "0");
            object.put("action", String.valueOf(action));

            EventTracker.getInstance().sendEvent("random_match_finish_click", object);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    /**
     * Loads the avatar with a circle crop, using the default avatar while loading and on error,
     * then fills name and country from the IM user; the wrapper must hold a non-null user because
     * it is dereferenced directly.
     */
    public void setUserInfo(IMLiveUserWrapper data) {
        randomMatchEntity = data;

        IMUser user = randomMatchEntity.getImUser();

        RequestOptions options = new RequestOptions()
            .transform(new CircleCropTransformation())
            .placeholder(R.mipmap.chat_default_avatar)
            .error(R.mipmap.chat_default_avatar);

        GlideRequests.with(mBinding.ivAvatar.getAvatarView())
            .load(user.getAvatar())
            .apply(options)
            .into(mBinding.ivAvatar.getAvatarView());
        mBinding.tvName.setText(user.getNickname());
        mBinding.tvCountry.setText(
            CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.ivCountry.setImageBitmap(
            CountryUtils.getCountryBitmapSafety(VideoChatApp.get(), user.getCountry()));
    }

    public void startMediaCall(IMUser user) {
        // Users caught by the VIP check go to the membership page instead of a call.
        if (!mViewModel.isVipIntercept()) {
            ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
            IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(user, type);

            // The price dialog reports the call's required amount and VIP amount back through the
            // listener below.
            RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, wrapper, type, 2);
            dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int balance, int vipBalance) {
                    // Example: with 100 gold, a required 60 continues to the call, while a
                    // required 120 shows the insufficient-balance dialog.
                    if (mViewModel.getGold() >= balance) {
                        if (mViewModel.isVideoCallConfirmPrice()) {
                            showVideoCallConfirmPrice(wrapper, balance, vipBalance);
                        } else {
                            startMediaCallDirect(wrapper, balance, vipBalance);
                        }
                    } else {
                        showVideoCallNotEnough(wrapper, balance);
                    }
                }

                @Override
                public void onPriceFailure() {

                }
            });
            dialog.show(getChildFragmentManager(), "RequestCallPriceDialog");
        } else {
            MemberActivity.start(mActivity, true, MemberData.IM.ordinal(), PayVipFrom.MATCH_END_CALL);
        }
    }

    /**
     * The dialog argument is not used; confirming just starts the call.
     */
    private void confirmMediaCallDirect(IMLiveUserWrapper wrapper, int balance, int vipBalance,
        DialogFragment dialog) {
        startMediaCallDirect(wrapper, balance, vipBalance);
    }


    private void showVideoCallNotEnough(IMLiveUserWrapper wrapper, int balance) {
        // Same dialog as the confirm path but with no confirm listener attached, created with this
        // screen's diamond-purchase source.
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode,
            PayDiamondFrom.MATCH_LIVE_FINISH_CALL,
            ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), balance);
        dialog.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper wrapper, int balance, int vipBalance) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode,
            PayDiamondFrom.MATCH_LIVE_FINISH_CALL,
            ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), balance);
        dialog.setDialogConfirmListener(
            fragment -> confirmMediaCallDirect(wrapper, balance, vipBalance, fragment));
        dialog.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    public void startMediaCallDirect(IMLiveUserWrapper wrapper, int balance, int vipBalance) {
        // The tracker info carries the same 2 given to the price dialog together with both
        // amounts, and the call screen opens inside a container activity.
        Bundle bundle = CallFragment.createBundle(wrapper, new VideoCallTrackerInfo(2, balance, vipBalance));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume so the status bar uses light icons over this screen's status
        // bar view.
        StatusBarConfig.with(this)
            .statusBarView(mBinding.statusBarView)
            .statusBarDarkFont(false)
            .init();
    }

    /**
     * Rebuilds one 40x4 dp dot per image, each with a 5 dp right margin; the dot whose index
     * equals the current item modulo the count is selected, which is the first because the pager
     * was just set to page 0.
     */
    private void initDots() {
        mBinding.dotContainer.removeAllViews();

        final int length = imageList.size();
        final int currentItem = mBinding.viewPager.getCurrentItem();
        final int width = DensityUtils.dp2px(40f);
        final int height = DensityUtils.dp2px(4f);
        final int margin = DensityUtils.dp2px(5f);

        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setBackgroundResource(R.drawable.lp_dot_gray_bg);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = margin;
            mBinding.dotContainer.addView(imageView, params);

            imageView.setSelected(currentItem % length == i);
        }
    }

    private void updateDots(int i) {
        final int childCount = mBinding.dotContainer.getChildCount();
        // Nothing to update when the indicator was never built, as with a single image.
        if (childCount <= 0) {
            return;
        }

        for (int k = 0; k < childCount; k++) {
            mBinding.dotContainer.getChildAt(k).setSelected(i == k);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the dot index within the image count; e.g. page 2 of 3 images selects
        // dot 2.
        updateDots(position % imageList.size());
        // Only reaching a later page counts as a swipe, and the flag is never reset.
        if (position > 0 && !isSwipe) {
            isSwipe = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
