/*
 * Runs the video-chat home screen: a two-page ViewPager with the random-match page at index 0 and
 * the heartbeat page at index 1, drawn over a camera preview in a TextureView. The page scroll
 * offset drives a blur overlay, a mask and the animation alpha, and the first switch to page 1
 * hides the camera controls and plays the heart animation. Event-bus tokens and LiveData observers
 * bring in SDK readiness, page-switch requests, gender-filter changes, VIP state, avatar, diamond
 * count and discount countdown. Camera preview starts only while resumed, with camera permission
 * and an initialized SDK; otherwise it is deferred until the SDK-init token arrives.
 */
package com.quatelor.live.module.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.eventbus.UpdateAvatarEvent;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.databinding.FragmentLiveBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.fairyboard.FairyBoardFragment;
import com.quatelor.live.module.live.heart.HeartbeatFragment;
import com.quatelor.live.module.live.random.RandomMatchFragment;
import com.quatelor.live.module.match.history.MatchHistoryActivity;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.profile.ProfileActivity;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.ui.base.adapter.BaseFragmentAdapter;
import com.quatelor.live.ui.widget.SmartTabLayoutScrollHelper;
import com.quatelor.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BitmapBlurHelper;
import unnamed.BitmapUtil;
import unnamed.CacheKeyUtils;
import unnamed.CallManager;
import unnamed.CircleCropTransformation2;
import com.bumptech.glide.request.target.CustomTarget;
import unnamed.DensityUtils;
import unnamed.DialogManager;
import unnamed.DipUtils;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.IndicatorInterpolator;
import unnamed.LocaleUtils;
import unnamed.LogUtils;
import unnamed.PageTracker;
import unnamed.PermissionRequest;
import unnamed.PermissionResultListener;
import unnamed.StatusBarConfig;
import unnamed.ThreadUtils;
import unnamed.TickTimerManager;
import unnamed.TimeFormatUtils;
import com.bumptech.glide.request.transition.Transition;
import unnamed.VipSwitchUtils;
import unnamed.ClickUtils;

/**
 * @desc 视频聊天（随机和心动）
 */
public class LiveFragment extends CommonMvvmFragment<FragmentLiveBinding, LiveViewModel>
        implements ViewPager.OnPageChangeListener, TextureView.SurfaceTextureListener {

    /**
     * Serves as the log tag and as the key under which the discount tick listener is registered
     * and later unregistered in onDestroyView.
     */
    private static final String TAG = LiveFragment.class.getSimpleName();

    /**
     * Kept so onResume and the first visit to the heart page can change the tip text shown on the
     * random page.
     */
    private RandomMatchFragment randomMatchFragment;
    private HeartbeatFragment heartbeatFragment;
    /**
     * Set by setFairyBoard: true for location "1", false for "2". Any other value leaves it
     * unchanged.
     */
    private boolean locationUp;

    /**
     * Effective page offset from the last scroll callback, forced to 1 while position is 1. It
     * serves as the mask alpha and is passed to the blur helper for each frame.
     */
    private float positionOffset;
    /**
     * Set when a preview is requested before the SDK is ready. It is cleared by
     * startPendingCameraPreview and by onPause, so an SDK-init event that arrives after pausing
     * does not start the preview.
     */
    private boolean mPendingPreviewCamera;

    private BitmapBlurHelper mBitmapBlurHelper;
    private NoviceGuide mHistoryGuide;
    /**
     * Bit mask copied from the view model when the guide is built: bit 1 shows it on page 0, bit 2
     * on page 1. It is reset to 0 on dismiss.
     */
    private int mHistoryGuideType;
    /**
     * Infinitely repeating bounce of the guide text. It has to be cancelled in resetHistoryGuide
     * because it never ends by itself.
     */
    private ObjectAnimator mHistoryGuideAnimator;
    private ShopPayViewModel mShopPayViewModel;

    /**
     * Whether the heart-page permission guide is done. It is reloaded from the view model on every
     * resume and set true the first time page 1 is selected.
     */
    private boolean hasHeartMatch;
    /**
     * Used for the delayed page-switch retry. All of its callbacks are removed in onDestroyView so
     * a pending retry cannot touch a destroyed view.
     */
    private final Handler mHandler = new Handler();
    private BeautyControlDialog beautyControlDialog;
    /**
     * Holds the VIP entry's visibility while the beauty dialog hides the bottom controls, so
     * showBottomController can restore it rather than forcing it visible.
     */
    private int mVipHomeVisibility = View.GONE;

    public LiveFragment(String node) {
        super(node);
    }

    public static LiveFragment create(String node) {
        return new LiveFragment(node);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_live;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LiveViewModel> onBindViewModel() {
        return LiveViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initData() {
        super.initData();
        // Created here and released in onDestroyView. onSurfaceTextureUpdated uses it for every
        // frame while blur is active.
        mBitmapBlurHelper = new BitmapBlurHelper(getContext());
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.avatarLayout.setOnClickListener(this::onAvatarClick);
        mBinding.imgHistory.setOnClickListener(this::onHistoryClick);
        mBinding.ivEntryBeauty.setOnClickListener(this::onBeautyEntryClick);
        mBinding.ivSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
        mBinding.vipHome.setOnClickListener(this::onVipHomeClick);
        mBinding.bottomLeftClick.setOnClickListener(this::onBottomLeftClick);
        mBinding.bottomRightClick.setOnClickListener(this::onBottomRightClick);
        mBinding.countDown.setOnClickListener(this::onCountDownClick);
        // The VIP entry shows only when both strings are non-empty and contain the character "1"
        // anywhere (for example "01" passes). Null or empty hides it.
        String vipConfiguration = mViewModel.getUserConfig().getVipConfiguration();
        String vipSwitch = mViewModel.getUserConfig().getVipSwitch();
        if (!TextUtils.isEmpty(vipSwitch) && vipSwitch.contains("1") && !TextUtils.isEmpty(vipConfiguration) && vipConfiguration.contains("1")) {
            mBinding.vipHome.setVisibility(View.VISIBLE);
        } else {
            mBinding.vipHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        List<String> dataTitle = new ArrayList<>();
        dataTitle.add(getResources().getString(R.string.video_chat_1));
        dataTitle.add(getResources().getString(R.string.video_chat_2));
        List<Fragment> mData = new ArrayList<>();
        // The order of the adds fixes the page indices: random is 0 and heart is 1. Every
        // getCurrentItem() and position check in this class relies on this order.
        mData.add(randomMatchFragment = RandomMatchFragment.create(pageNode));
        // Each page is recorded with the index it was just given: size minus one is 0 here and 1
        // after the next add.
        PageTracker.get().recordPage(21, mData.size() - 1);
        mData.add(heartbeatFragment = HeartbeatFragment.create(pageNode));
        PageTracker.get().recordPage(22, mData.size() - 1);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), mData, dataTitle);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.liveTab.setViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(this);
        //性别筛选
        updateGenderFilterSelect();
        mBinding.avatarLayout.getAvatarView().setBorderColor(Color.WHITE);
        mBinding.avatarLayout.getAvatarView().setBorderWidth(DipUtils.dip2px(1));
        mBinding.liveTab.setIndicationInterpolator(new IndicatorInterpolator());
        // The helper is created only for its transformPage hook. While the random page scrolls,
        // the store layout slides left by up to half the right button's width. For example, width
        // 200 px at offset 0.5 gives -100 × 0.5 = -50 px. The halving is integer division, so 201
        // px also gives -100.
        new SmartTabLayoutScrollHelper(mBinding.viewPager, mBinding.liveTab) {
            public final FloatEvaluator evaluator = new FloatEvaluator();

            @Override
            public void transformPage(@NonNull View page, float positionOffset) {
                // A measured width of 0 means layout has not happened yet, so no translation is
                // applied.
                if (TextUtils.equals((String) page.getTag(), RandomMatchFragment.class.getSimpleName()) && mBinding.bottomRightClick.getMeasuredWidth() > 0) {
                    mBinding.storeLayout.setTranslationX(evaluator.evaluate(positionOffset, 0, -mBinding.bottomRightClick.getMeasuredWidth() / 2));
                }
            }
        };
        mBinding.ivFairyBoard.setOnClickListener(this::onFairyBoardClick);
        setFairyBoard();
    }

    /**
     * 随机聊 tab 位置 确定仙女板是否显示
     */
    private void setFairyBoard() {
        // Location "1" marks the board as up and "2" as down. Any other value leaves show false,
        // so the board is not made visible here.
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        boolean show = false;
        if (TextUtils.equals(userConfig.getFairyBoardLocation(), "1")) {
            show = true;
            locationUp = true;
        } else if (TextUtils.equals(userConfig.getFairyBoardLocation(), "2")) {
            show = true;
            locationUp = false;
        }
        // Within this method the VIP entry and the lower board are never visible together: the
        // entry is hidden only when the board shows in the lower position.
        if ((!show || locationUp)) {
            mBinding.vipHome.setVisibility(View.VISIBLE);
        } else {
            mBinding.vipHome.setVisibility(View.GONE);
        }
        // Only location "2" reaches this branch. The board is pinned to the bottom of its
        // constraints by setting verticalBias to 1.
        if ((show && !locationUp)) {
            mBinding.ivFairyBoard.setVisibility(View.VISIBLE);
            EventTracker.getInstance().sendEvent("home_fairy_board_show");
            ViewGroup.LayoutParams layoutParams = mBinding.ivFairyBoard.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams && !locationUp) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                params.verticalBias = 1;
                mBinding.ivFairyBoard.setLayoutParams(params);
            }
            // Falls back to the bundled drawable. It is replaced by the first file in the board
            // directory when the cover URL is set and any file is cached.
            Object imgPlaceHolder = R.drawable.ic_fairy_board;
            if (!TextUtils.isEmpty(userConfig.getFairyBoardCover())) {
                File fairyBoardDir = new File(VideoChatApp.get().getFilesDir(), "fairyBoard");
                // The file name is the encoded cover URL, so a new URL yields a new name, the
                // exists check fails, and the cover is downloaded again.
                String coverName = CacheKeyUtils.encodeKey(userConfig.getFairyBoardCover());
                File coverFile = new File(fairyBoardDir, coverName);
                // The download result is not shown on this call. This call loads whatever file is
                // already cached, possibly an older cover, or the drawable.
                if (!coverFile.exists()) {
                    GlideRequests.with(VideoChatApp.get())
                            .asFile()
                            .load(userConfig.getFairyBoardCover())
                            .into(new CustomTarget<File>() {

                                // Glide hands over its downloaded file. Older files are deleted
                                // first so the directory keeps one cover, which lets oldFiles[0]
                                // below select it next time.
                                @Override
                                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                    try {
                                        if (fairyBoardDir.exists()) {
                                            File[] oldFiles = fairyBoardDir.listFiles();
                                            if (oldFiles != null && oldFiles.length > 0) {
                                                for (File oldFile : oldFiles) {
                                                    boolean delete = oldFile.delete();
                                                    LogUtils.d(TAG, "delete:" + delete);
                                                }
                                            }
                                        } else {
                                            fairyBoardDir.mkdirs();
                                        }
                                        resource.renameTo(coverFile);
                                    } catch (Exception e) {
                                        LogUtils.e(e);
                                    }
                                }

                                // Nothing to clear because the downloaded file has been moved out
                                // of Glide's hands.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }
                if (fairyBoardDir.exists()) {
                    File[] oldFiles = fairyBoardDir.listFiles();
                    if (oldFiles != null && oldFiles.length > 0) {
                        imgPlaceHolder = oldFiles[0];
                    }
                }
            }
            GlideRequests.with(mBinding.ivFairyBoard)
                    .load(imgPlaceHolder)
                    .into(mBinding.ivFairyBoard);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Starts a preview that was deferred because the SDK was not ready when startCameraPreview
        // ran.
        EventBus.getDefault().register(this, "token_zg_sdk_init", () -> {
            startPendingCameraPreview();
        });
        // These two subscriptions use the view model as the subscriber key, while the others use
        // this fragment.
        EventBus.getDefault().register(mViewModel, RandomMatchEvent.class, RandomMatchEvent.class, this::showRandomMatchPage);
        EventBus.getDefault().register(mViewModel, "token_start_heart_match", this::showHeartMatchPage);
        EventBus.getDefault().register(this, "token_zg_preload_publish_stop", this::startCameraPreview);
        EventBus.getDefault().register(this, "token_reward_diamond", this::showSelectAnim);
        EventBus.getDefault().register(this, "token_check_permission", this::checkPermission);
        EventBus.getDefault().register(this, "token_check_gender_select_changed", this::updateGenderFilterSelect);
        EventBus.getDefault().register(this, "TOKEN_SHOW_HISTORY_MATCH", this::checkVisibleHistoryGuide);
        // The value 1 shows the controller and 0 hides it. Any other value leaves it as is.
        mViewModel.showController.observe(this, this::onControllerVisibilityChanged);
        mViewModel.getVipLiveData().observe(this, this::updateVipFrame);
        mViewModel.getUserInfoEntity().observe(this, this::loadAvatar);
        // The view model comes from the app-scoped provider, so it is observed with
        // observeForever, and the same observer instance is removed in onDestroyView.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mShopPayViewModel.mDiscountProductData.observeForever(shopProductInfoObserver);
        mViewModel.getLiveAsset().observe(this, this::updateDiamondCount);
        EventBus.getDefault().register(this, UpdateAvatarEvent.class, UpdateAvatarEvent.class, this::onUpdateAvatarEvent);
    }

    private void onControllerVisibilityChanged(Integer visible) {
        if (visible == 1) {
            showController();
        } else if (visible == 0) {
            hideController();
        }
    }

    /**
     * Held as a field so onDestroyView can remove the exact instance passed to observeForever.
     */
    public Observer<ShopProductInfo> shopProductInfoObserver = shopProductInfo -> onShopProductInfoChanged(shopProductInfo);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the forever observer first so discount updates no longer reach this fragment's
        // binding once its view is gone.
        mShopPayViewModel.mDiscountProductData.removeObserver(shopProductInfoObserver);
        if (mBitmapBlurHelper != null) {
            mBitmapBlurHelper.release();
        }
        mBinding.lottieLive.cancelAnimation();
        TickTimerManager.get().unRegisterTickTimer(TAG);
        // Removes the pending 200 ms page-switch retry posted by setCurrentPage.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void updateVipFrame(VipStatusResponse vipStatusResponse) {
        if (vipStatusResponse != null) {
            // The frame shows only when isVip equals 1. A null response leaves the frame
            // unchanged.
            mBinding.avatarLayout.setAvatarFrameVisible(vipStatusResponse.getIsVip() == 1);
        }
    }

    private void loadAvatar(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            // Loads the avatar URL with a circular crop and uses the default avatar as both the
            // placeholder and the error image. A null entity sets the default image directly.
            GlideRequests.with(mBinding.avatarLayout.getAvatarView())
                    .load(userInfoEntity.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .transform(new CircleCropTransformation2())
                    .into(mBinding.avatarLayout.getAvatarView());
        } else {
            mBinding.avatarLayout.getAvatarView().setImageResource(R.drawable.ic_default_avatar);
        }
    }

    /**
     * Whether the blur overlay is active. onPageScrolled compares it with the new state so start
     * and stop run only on transitions.
     */
    private boolean blur;

    private void startBlur() {
        // Registering as a texture listener makes every new camera frame call
        // onSurfaceTextureUpdated, which redraws the blurred overlay.
        mBinding.textureView.addSurfaceTextureListener(this);
        mBinding.ivBlur.setVisibility(View.VISIBLE);
    }

    private void stopBlur() {
        // Unregistering stops the per-frame blurring. Clearing the bitmap drops the last blurred
        // frame before the view is hidden.
        mBinding.textureView.removeSurfaceTextureListener(this);
        mBinding.ivBlur.setImageBitmap(null);
        mBinding.ivBlur.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final boolean lastStatus = blur;
        // Blur is on when on page 1 or past 10% of the way there. Position 0 with offset 0.05
        // stays off, 0.3 turns it on, and position 1 with offset 0 turns it on.
        final boolean currentStatus = position == 1 || positionOffset > 0.1f;
        blur = currentStatus;
        if (lastStatus != currentStatus) {
            if (currentStatus) {
                startBlur();
            } else {
                stopBlur();
            }
        }

        // When settled on page 1 the reported offset is 0, so it is forced to 1 to keep the mask
        // opaque. At position 0 with offset 0.4, the mask gets 0.4 and the animation and guide
        // mask get 0.6.
        if (position == 1) {
            this.positionOffset = 1f;
        } else {
            this.positionOffset = positionOffset;
        }
        mBinding.viewMask.setAlpha(this.positionOffset);
        mBinding.lottieLive.setAlpha(1 - this.positionOffset);
        mBinding.heartGuideMask.setAlpha(1 - this.positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 hides the camera, beauty and gender-filter controls. Only the first visit records
        // the guide as done, swaps the random-page tip and starts the heart animation.
        if (position == 1) {
            mBinding.ivEntryBeauty.setVisibility(View.GONE);
            mBinding.ivSwitchCamera.setVisibility(View.GONE);
            mBinding.genderSelectLayout.setVisibility(View.GONE);
            mBinding.verticalLine.setVisibility(View.GONE);
            if (!hasHeartMatch) {
                mViewModel.setPermissionGuide(true);
                hasHeartMatch = true;
                if (randomMatchFragment != null) {
                    randomMatchFragment.updateTips(R.string.video_chat_21);
                }
                mBinding.heartGuideMask.setVisibility(View.GONE);
                mBinding.lottieLive.setAnimation(R.raw.heart_animation_cn);
                mBinding.lottieLive.playAnimation();
            }
        } else {
            mBinding.ivEntryBeauty.setVisibility(View.VISIBLE);
            mBinding.ivSwitchCamera.setVisibility(View.VISIBLE);
            mBinding.genderSelectLayout.setVisibility(View.VISIBLE);
            mBinding.verticalLine.setVisibility(View.VISIBLE);
        }
        // Runs on every page change because the guide's visibility depends on the current page's
        // bit.
        checkShowHistoryGuide();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        // Copies the frame into a bitmap one sixth of the view size, taken from a pool. For
        // example, 1080×1920 gives 180×320, and the division truncates. The blur helper gets the
        // current offset so the blur follows the scroll.
        Bitmap source = mBinding.textureView.getBitmap(BitmapUtil.getBitmap(mBinding.textureView.getWidth() / 6, mBinding.textureView.getHeight() / 6, Bitmap.Config.ARGB_8888));
        if (source != null) {
            mBinding.ivBlur.setImageBitmap(mBitmapBlurHelper.blur(source, positionOffset));
        }
        // Gives the sampled bitmap back to the pool after the blurred result has been set.
        BitmapUtil.putBitmap(source);
    }

    /**
     * 刷新币数量
     *
     * @param diamond diamonds
     */
    private void updateDiamondCount(Integer diamond) {
        // String.valueOf(Object) is used, so a null value shows the text "null".
        mBinding.diamondTv.setText(String.valueOf(diamond));
    }

    /**
     * vip用户修改头像，头像边框显示隐藏通知
     */
    private void onUpdateAvatarEvent(UpdateAvatarEvent event) {
        if (event != null) {
            mBinding.avatarLayout.setAvatarFrameVisible(event.isShowFrame());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
        // The preview is requested on every resume. It returns early without permission and sets
        // the pending flag when the SDK is not ready.
        startCameraPreview();
        mBinding.ibStore.resumeAnimation();
        // Reloaded on every resume so the check below and onPageSelected see the stored guide
        // state.
        hasHeartMatch = mViewModel.isPermissionGuide();
        // The guide animation, mask and tip_7 appear once the local random-match count reaches the
        // server count and the heart guide is not done. For example, 3 ≥ 3 with the guide not done
        // shows the guide. Otherwise the plain heart animation runs.
        if (mViewModel.getRandomMatchCount() >= mViewModel.getServerMatchCount() && !hasHeartMatch) {
            mBinding.lottieLive.setAnimation(LocaleUtils.isRtl() ? R.raw.heart_gide_animation_ar : R.raw.heart_gide_animation);
            mBinding.heartGuideMask.setVisibility(View.VISIBLE);
            if (randomMatchFragment != null) {
                randomMatchFragment.updateTips(R.string.tip_7);
            }
        } else {
            mBinding.lottieLive.setAnimation(R.raw.heart_animation_cn);
            mBinding.heartGuideMask.setVisibility(View.GONE);
            if (randomMatchFragment != null) {
                randomMatchFragment.updateTips(R.string.video_chat_21);
            }
        }
        mBinding.lottieLive.playAnimation();
        // Refreshes the red dot and possibly builds the guide, then applies the per-page
        // visibility to it.
        checkVisibleHistoryGuide();
        checkShowHistoryGuide();
        if (mBinding.ivFairyBoard.getVisibility() == View.VISIBLE) {
            EventTracker.getInstance().sendEvent("home_fairy_board_show");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so an SDK-init event arriving while paused does not start the preview. onResume
        // requests it again.
        mPendingPreviewCamera = false;

        hideBeautyView();
        //礼物商店暂停动画
        mBinding.ibStore.pauseAnimation();
        // The guide is only hidden, not dismissed, so checkShowHistoryGuide can show it again
        // after resume.
        hideHistoryGuide();
    }

    public void setCurrentPage(int page) {
        try {
            if (isAdded()) {
                mBinding.viewPager.setCurrentItem(page);
            } else {
                // While not attached, the switch is retried every 200 ms until the fragment is
                // added. onDestroyView drops any pending retry.
                mHandler.postDelayed(() -> onDelayedSetPage(page), 200);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    public void showSelectAnim() {
        // Runs only while visible with a known user, and only when the filter equals the user's
        // own gender or is 2 (all).
        if (!isVisible()) {
            return;
        }
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo == null) {
            return;
        }
        int gender = userInfo.getGender();
        int select = mViewModel.getGenderSelectPosition();
        if (gender != select && select != 2) {
            return;
        }
        //性别过滤选项与当前性别相反
        if (gender == 0) {
            mViewModel.setSelectPosition(1);
        } else if (gender == 1) {
            mViewModel.setSelectPosition(0);
        }

        // The arrow is moved one width to the right at the end of phase one so that phase two can
        // slide it back to 0.
        int translateX = mBinding.genderSelectIv.getWidth();
        // Phase one fades the arrow and label out over 350 ms. The gender animation becomes
        // visible at its start, and the label text and animation are swapped at its end.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(mBinding.genderSelectIv, "alpha", 1f, 0f);
        ObjectAnimator filterAnimator1 = ObjectAnimator.ofFloat(mBinding.genderFilterTv, "alpha", 1f, 0f);
        ObjectAnimator filterAnimator2 = ObjectAnimator.ofFloat(mBinding.genderFilterTv, "alpha", 1f, 0f);
        set.setDuration(350);
        set.playTogether(filterAnimator2, arrowAnimator, filterAnimator1);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.genderSelectIv.setTranslationX(translateX);
                if (gender == 0) {
                    mBinding.genderAnim.setAnimation(R.raw.female_show_live);
                    mBinding.genderFilterTv.setText(R.string.public_female);
                } else if (gender == 1) {
                    mBinding.genderAnim.setAnimation(R.raw.male_show_live);
                    mBinding.genderFilterTv.setText(R.string.public_male);
                }
                mBinding.genderAnim.setAlpha(1f);
                mBinding.genderAnim.playAnimation();
                // The listener removes itself so it fires once. The gender animation then fades
                // out over 350 ms and goes GONE, while the arrow slides back and the arrow and
                // label fade in over 1000 ms.
                mBinding.genderAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBinding.genderAnim.removeAnimatorListener(this);
                        mBinding.genderAnim.animate().alpha(0f).setDuration(350).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mBinding.genderAnim.setVisibility(View.GONE);
                            }
                        }).start();

                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mBinding.genderSelectIv,
                                "translationX", (float) translateX, 0f);
                        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(mBinding.genderSelectIv,
                                "alpha", 0f, 1f);
                        ObjectAnimator filterAnimator1 = ObjectAnimator.ofFloat(mBinding.genderFilterTv,
                                "alpha", 0f, 1f);
                        set.setDuration(1000);
                        set.playTogether(translationAnimator, arrowAnimator, filterAnimator1);
                        set.start();
                    }
                });
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.genderAnim.setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    private void checkPermission() {
        // Requests microphone and camera together. A grant starts the preview at once.
        PermissionRequest.with(this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionResultListener() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean all) {
                        startCameraPreview();
                        // Waits 800 ms before resuming queued dialogs, and skips them while a
                        // priority page is present.
                        ThreadUtils.runOnUIThread(() -> continueDialogShow(), 800);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean never) {
                        // Only a permanent denial opens the permission activity for the denied
                        // list. A plain denial does nothing.
                        if (never) {
                            PermissionRequest.startPermissionActivity(getActivity(), deniedPermissions);
                        }
                    }

                    private void continueDialogShow() {
                        if (CallManager.getInstance().hasDialogPriorityPage()) {
                            return;
                        }
                        DialogManager.getInstance().continueShow(getActivity(), getFragmentManager());
                    }
                });
    }

    /**
     * 检查引导显示状态
     */
    private void checkShowHistoryGuide() {
        if (mHistoryGuide != null) {
            // The guide shows only when the current page's bit is set and the controller is
            // visible. Type 2 on page 0 hides it, and type 3 shows it on both pages.
            boolean showOnPage1 = (mHistoryGuideType & 1) == 1;
            boolean showOnPage2 = (mHistoryGuideType & 2) == 2;
            int currentItem = mBinding.viewPager.getCurrentItem();
            if ((currentItem == 0 && showOnPage1)
                    || (currentItem == 1 && showOnPage2)) {
                if (mBinding.controller.getVisibility() == View.VISIBLE) {
                    mHistoryGuide.setVisibility(View.VISIBLE);
                } else {
                    mHistoryGuide.setVisibility(View.GONE);
                }
            } else {
                mHistoryGuide.setVisibility(View.GONE);
            }
        }
    }

    private void checkVisibleHistoryGuide() {
        // The red dot follows the bits. A value with neither bit set dismisses any existing guide
        // and stops here.
        int historyGuide = mViewModel.getHistoryGuide();
        boolean showOnPage1 = (historyGuide & 1) == 1;
        boolean showOnPage2 = (historyGuide & 2) == 2;
        if (!showOnPage1 && !showOnPage2) {
            mBinding.redDotHistory.setVisibility(View.GONE);
            if (mHistoryGuide != null) {
                mHistoryGuide.dismiss();
            }
            return;
        } else {
            mBinding.redDotHistory.setVisibility(View.VISIBLE);
        }

        if (!mViewModel.showHistoryGuide()) {
            return;
        }
        mHistoryGuideType = historyGuide;
        // The guide is marked complete before it is shown. The stored type keeps driving its
        // per-page visibility until it is dismissed.
        mViewModel.completeHistoryGuide();
        NoviceGuide.Builder guideBuilder = new NoviceGuide.Builder(getActivity());
        // Spotlights the history icon over a transparent background. The layout is wired in
        // setupHistoryGuideView, and dismissal clears the guide fields.
        NoviceGuide noviceGuide = guideBuilder.focusView(mBinding.imgHistory)
                .setRadius(1000f)
                .setRelyActivity(getActivity(), R.id.container)
                .setBgColor(Color.TRANSPARENT)
                .setClickable(false)
                .setLayout(R.layout.layout_history_match_guide, this::setupHistoryGuideView)
                .setDismissCallBack(() -> resetHistoryGuide())
                .build();
        mHistoryGuide = noviceGuide;
        mHistoryGuide.show();
    }

    private void startCameraPreview() {
        try {
            // Skips when not resumed. onResume calls this again.
            if (!this.isResumed()) {
                return;
            }
            // Without camera permission nothing is started and nothing is marked pending.
            // checkPermission triggers this call after a grant.
            if (PermissionRequest.isGranted(getActivity(), Manifest.permission.CAMERA)) {
                if (ZGBaseHelper.sharedInstance().getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState) {
                    ZGBaseHelper.sharedInstance().startPreview(mBinding.textureView);
                    // The front camera is selected every time the preview starts, so any earlier
                    // switch is reset.
                    ZGBaseHelper.sharedInstance().setFrontCam(true);
                } else {
                    mPendingPreviewCamera = true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void startPendingCameraPreview() {
        if (mPendingPreviewCamera) {
            // The flag is cleared before the call so the preview starts once. If the SDK is still
            // not ready, startCameraPreview sets it again.
            mPendingPreviewCamera = false;
            startCameraPreview();
        }
    }

    private void showController() {
        mBinding.controller.setVisibility(View.VISIBLE);
        // Paging is enabled in both directions only while the controller is shown. hideController
        // turns it off.
        mBinding.viewPager.setCanScrollVertically(true);
        mBinding.viewPager.setCanScrollHorizontally(true);
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        // Re-evaluates the guide, since it shows only while the controller is visible.
        checkShowHistoryGuide();
    }

    private void hideController() {
        mBinding.controller.setVisibility(View.GONE);
        mBinding.viewPager.setCanScrollVertically(false);
        mBinding.viewPager.setCanScrollHorizontally(false);
        hideHistoryGuide();
    }

    private void hideHistoryGuide() {
        if (mHistoryGuide != null) {
            // Hides without dismissing, so the instance and its type survive for a later check.
            mHistoryGuide.setVisibility(View.GONE);
        }
    }

    /**
     * 新手引导关闭
     */
    private void resetHistoryGuide() {
        if (mHistoryGuideAnimator != null) {
            // The bounce repeats forever, so it must be cancelled when the guide goes away.
            mHistoryGuideAnimator.cancel();
        }
        mHistoryGuide = null;
        mHistoryGuideType = 0;
    }

    //点击头像
    private void onAvatarClick(View view) {
        if (ClickUtils.isCanClick()) {
            startActivity(ProfileActivity.class);
            mActivity.overridePendingTransition(R.anim.activity_slide_in_from_bottom, android.R.anim.fade_out);
        }
    }

    private void onDelayedSetPage(int page) {
        setCurrentPage(page);
    }

    private void onHistoryClick(View v) {
        if (ClickUtils.isCanClick()) {
            Intent intent = new Intent(getActivity(), MatchHistoryActivity.class);
            // Passes the current page, 0 for random or 1 for heart, as the "index" extra.
            intent.putExtra("index", mBinding.viewPager.getCurrentItem());
            startActivity(intent);
        }
    }

    private void onBeautyEntryClick(View view) {
        showBeautyView();
    }

    private void onSwitchCameraClick(View view) {
        if (ClickUtils.isCanClick()) {
            // The camera switches only for VIP users with the switch flag on. Others are sent to
            // the member screen. The click event is sent in both cases.
            if (mViewModel.isVipUser() && VipSwitchUtils.isVipCameraSwitchOn()) {
                ZGBaseHelper.sharedInstance().switchFrontCam();
            } else {
                MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), PayVipFrom.DEFAULT);
            }
            EventTracker.getInstance().sendEvent("home_camera_click");
        }
    }

    private void onVipHomeClick(View view) {
        if (ClickUtils.isCanClick()) {
            MemberActivity.start(getActivity(), true, 0, PayVipFrom.DEFAULT);
        }
    }

    private void onBottomLeftClick(View v) {
        if (ClickUtils.isCanClick()) {
            ShopActivity.start(getContext(), PayDiamondFrom.UNKNOWN);
        }
    }

    private void onBottomRightClick(View v) {
        if (ClickUtils.isCanClick()) {
            // The right button opens the gender filter on page 0 and the shop on page 1.
            if (mBinding.viewPager.getCurrentItem() == 0) {
                showGenderFilterDialog();
            } else {
                ShopActivity.start(getContext(), PayDiamondFrom.UNKNOWN);
            }
        }
    }

    private void onCountDownClick(View v) {
        if (ClickUtils.isCanClick()) {
            ShopActivity.start(getContext(), PayDiamondFrom.UNKNOWN);
        }
    }

    /**
     * 上报性别筛选点击
     */
    private void showGenderFilterDialog() {
        //金币数量
        JSONObject jsonObject = new JSONObject();
        try {
            // If building the JSON fails, the tracking event is skipped but the dialog token below
            // is still sent.
            jsonObject.put("diamond", mViewModel.getGold());
            EventTracker.getInstance().sendEvent("home_gender_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBus.getDefault().sendNoMsg("token_show_gender_dialog");
    }

    private void updateGenderFilterSelect() {
        int select = mViewModel.getGenderSelectPosition();
        // 2 shows all and 1 shows female. Any other value, including 0, shows male.
        if (select == 2) {
            mBinding.genderFilterTv.setText(R.string.public_all);
        } else if (select == 1) {
            mBinding.genderFilterTv.setText(R.string.public_female);
        } else {
            mBinding.genderFilterTv.setText(R.string.public_male);
        }
    }

    private void onFairyBoardClick(View view) {
        String fairyBoardNameCanonicalName = FairyBoardFragment.class.getCanonicalName();
        // Opens the container activity with the board fragment's canonical class name.
        startContainerActivity(fairyBoardNameCanonicalName);
    }

    private void onShopProductInfoChanged(ShopProductInfo shopProductInfo) {
        setupDiscountView();
    }

    private void setupDiscountView() {
        // The countdown is visible only while the tick timer runs. Each tick writes the formatted
        // time, and onFinish hides it.
        if (TickTimerManager.get().isStart()) {
            mBinding.countDown.setVisibility(View.VISIBLE);
            TickTimerManager.get().registerTickTimer(TAG, new TickTimerManager.TickTimerListener() {
                @Override
                public void onTick(long tick) {
                    String tickText = TimeFormatUtils.getCountTimeFromLong(tick);
                    mBinding.countDownTv.setText(tickText);
                }

                @Override
                public void onFinish() {
                    mBinding.countDown.setVisibility(View.GONE);
                }
            });
        } else {
            mBinding.countDown.setVisibility(View.GONE);
        }
    }

    private void setupHistoryGuideView(NoviceGuide guide, View view) {
        View tvGuide = view.findViewById(R.id.tv_guide);

        // The guide text bounces 8 dp down and back over 600 ms, reversing forever.
        mHistoryGuideAnimator = ObjectAnimator.ofFloat(tvGuide, View.TRANSLATION_Y, 0, DensityUtils.dp2px(8));
        mHistoryGuideAnimator.setDuration(600);
        mHistoryGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mHistoryGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mHistoryGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);

        View ivClose = view.findViewById(R.id.iv_close);
        // The close view is given the history icon's on-screen top and size. Tapping where the
        // icon sits therefore dismisses the guide and opens the history.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivClose.getLayoutParams();
        Rect rect = new Rect();
        mBinding.imgHistory.getGlobalVisibleRect(rect);
        layoutParams.topMargin = rect.top;
        layoutParams.width = mBinding.imgHistory.getWidth();
        layoutParams.height = mBinding.imgHistory.getHeight();
        View.OnClickListener listener = v -> onHistoryGuideClicked(guide, v);
        ivClose.setOnClickListener(listener);
        tvGuide.setOnClickListener(listener);
        mHistoryGuideAnimator.start();

        // Applies the per-page visibility as soon as the guide layout is wired.
        checkShowHistoryGuide();
    }

    private void onHistoryGuideClicked(NoviceGuide guide, View v) {
        guide.dismiss();
        // Forwards to the history icon, which goes through onHistoryClick and its click throttle.
        mBinding.imgHistory.performClick();
    }

    /**
     * 隐藏底部控制器
     */
    private void hideBottomController() {
        mBinding.bottomBar.setVisibility(View.GONE);
        mBinding.ivSwitchCamera.setVisibility(View.GONE);
        // Saves the VIP entry's visibility before hiding it so showBottomController restores the
        // same state.
        mVipHomeVisibility = mBinding.vipHome.getVisibility();
        mBinding.vipHome.setVisibility(View.GONE);
        mBinding.ivEntryBeauty.setVisibility(View.GONE);
        mBinding.countDown.setVisibility(View.GONE);
    }

    /**
     * 显示美颜设置弹窗
     */
    private void showBeautyView() {
        if (beautyControlDialog == null) {
            // Created once and reused. The renderer is taken from the helper at the first creation
            // only.
            beautyControlDialog = new BeautyControlDialog(pageNode).setFuRenderer(ZGBaseHelper.sharedInstance().getFURenderer());
        }
        // The dismiss listener is set on every show. Dismissing restores the main tab and the
        // bottom controls hidden just below.
        beautyControlDialog.setOnDisMissListener(dialog -> onBeautyDialogDismissed(dialog));
        hideBottomController();
        EventBus.getDefault().sendNoMsg("token_main_tab_hide");
        beautyControlDialog.show(getChildFragmentManager());
        EventTracker.getInstance().sendEvent("home_beauty_click");
    }

    private void hideBeautyView() {
        if (beautyControlDialog != null) {
            beautyControlDialog.dismissAllowingStateLoss();
        }
    }

    private void onBeautyDialogDismissed(DialogInterface dialog) {
        EventBus.getDefault().sendNoMsg("token_main_tab_show");
        showBottomController();
    }

    /**
     * 显示底部控制器
     */
    private void showBottomController() {
        mBinding.bottomBar.setVisibility(View.VISIBLE);
        mBinding.ivSwitchCamera.setVisibility(View.VISIBLE);
        mBinding.vipHome.setVisibility(mVipHomeVisibility);
        mBinding.ivEntryBeauty.setVisibility(View.VISIBLE);
        // The countdown comes back only if the tick timer is still running.
        if (TickTimerManager.get().isStart()) {
            mBinding.countDown.setVisibility(View.VISIBLE);
        }
    }

    public void startMatchOnTapClick() {
        try {
            // When not attached, nothing is sent and there is no retry. The event sent matches the
            // current page.
            if (isAdded()) {
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class);
                } else {
                    EventBus.getDefault().sendNoMsg("token_start_heart_match");
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void startPlayVipAnim() {
        mBinding.ibVip.playAnimation();
    }

    /**
     * 切换到随机聊
     */
    private void showRandomMatchPage(RandomMatchEvent event) {
        // Jumps without smooth scrolling and skips the call if already on page 0.
        if (mBinding.viewPager.getCurrentItem() != 0) {
            mBinding.viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * 切换到心动连接
     */
    private void showHeartMatchPage() {
        // Jumps to page 1 without smooth scrolling. onPageSelected still fires and applies the
        // heart-page changes.
        if (mBinding.viewPager.getCurrentItem() != 1) {
            mBinding.viewPager.setCurrentItem(1, false);
        }
    }

}
