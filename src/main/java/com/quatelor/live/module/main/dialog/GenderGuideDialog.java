/*
 * Lets the user pick which gender to be matched with, at a diamond price, before a random match
 * starts. showDialog opens it only when needShow finds the stored match preference equal to the
 * user's gender or set to both; otherwise it disables the window under this class name. While it
 * is open, LiveData from the view model supplies the price, the balance and a loading status, and
 * the two gender cards set mGender. Confirming either stores the choice and posts match events,
 * or, when diamonds are short, hands off to GenderBuyListener.
 */
package com.quatelor.live.module.main.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.eventbus.RandomMatchEvent;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogGenderGuideBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.quatelor.live.module.live.filter.GenderFilterViewModel;

import unnamed.AnalyticsUtils;
import unnamed.EventBus;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.TouchAreaUtils;
import unnamed.WindowManagerHelper;

public class GenderGuideDialog extends CommonMvvmDialogFragment<DialogGenderGuideBinding, GenderFilterViewModel> {

    public static final String KEY = "key";

    /**
     * Optional; when it is null, an unaffordable confirm only shows the toast.
     */
    private GenderBuyListener mGenderBuyListener;
    /**
     * Holds 1 after the female card is tapped and 0 after the male card; it stays 0 if no card is
     * ever selected.
     */
    private int mGender;
    /**
     * Holds the last balance shown, which is used only by the dismiss analytics event.
     */
    private int mDiamond;
    //是否是点击了关闭按钮
    private boolean isClickClose;

    private void selectFemale(View v) {
        updateSelect(1);
    }

    private void selectMale(View v) {
        updateSelect(0);
    }

    public static GenderGuideDialog create(String flag) {
        GenderGuideDialog dialog = new GenderGuideDialog(flag);
        dialog.setAnimStyle(R.style.FadeAnimation);
        // Width is 82% of the screen, truncated: a 1080-pixel screen gives 885. Back presses and
        // outside taps cannot dismiss it.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        return dialog;
    }

    public GenderGuideDialog(String flag) {
        super(flag);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gender_guide;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<GenderFilterViewModel> onBindViewModel() {
        return GenderFilterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initData() {
        super.initData();
        // The fetched price reaches the cards through the price observer, not as a return value.
        mViewModel.fetchPrice();
        AnalyticsUtils.genderGuideDialogShowEvent();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.dialogLiveGenderFemale.genderSexContainer.setOnClickListener(this::selectFemale);
        mBinding.dialogLiveGenderMale.genderSexContainer.setOnClickListener(this::selectMale);
        // Hides the static female icon while the animation plays and shows it again when the
        // animation ends.
        mBinding.dialogLiveGenderFemale.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.dialogLiveGenderFemale.genderWrapperSexIv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBinding.dialogLiveGenderFemale.genderWrapperSexIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mBinding.confirmTv.setOnClickListener(this::onConfirmClick);
        // Retry only fetches the price again.
        mBinding.tvRetry.setOnClickListener(v -> mViewModel.fetchPrice());
        TouchAreaUtils.expandTouchArea(mBinding.closeIv);
        mBinding.closeIv.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mBinding.dialogLiveGenderFemale.genderWrapperSexIv.setImageResource(R.drawable.selector_gender_female);
        mBinding.dialogLiveGenderFemale.genderWrapperSexTitle.setText(R.string.key_Im_Female);
        //动画
        mBinding.dialogLiveGenderFemale.animationView.setVisibility(View.VISIBLE);
        mBinding.dialogLiveGenderFemale.animationView.playAnimation();

        mBinding.dialogLiveGenderMale.genderWrapperSexIv.setImageResource(R.drawable.selector_gender_male);
        mBinding.dialogLiveGenderMale.genderWrapperSexTitle.setText(R.string.key_Male);

        // Preselects the card opposite to the user's own gender. A user with gender 0 gets mGender
        // 1 (female card), and gender 1 gets mGender 0; any other value leaves both cards
        // unhighlighted.
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (null != userInfo) {
            int gender = userInfo.getGender();
            if (gender == 0) {
                selectFemale(mBinding.dialogLiveGenderFemale.genderSexContainer);
            } else if (gender == 1) {
                selectMale(mBinding.dialogLiveGenderMale.genderSexContainer);
            }
        }
        String diamondTextRes = getString(R.string.key_Diamond) + ": ";
        mBinding.diamondTextTv.setText(diamondTextRes);
    }

    private void onConfirmClick(View v) {
        int price = mViewModel.getPrice();
        // -1 means no usable price yet, so the tap is ignored.
        if (price == -1) {
            return;
        }
        // Affordability is checked against the view model's current gold, not mDiamond. When
        // diamonds are short, the dialog stays open after the toast and the listener call.
        if (price > mViewModel.getGold()) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.key_little_diamond_buy);
            if (mGenderBuyListener != null) {
                mGenderBuyListener.needBuy();
            }
        } else {
            // The chosen gender becomes the match preference. Two events then tell listeners that
            // the gender changed and that a gender-filtered random match should start.
            mViewModel.setSelectPosition(mGender);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            EventBus.getDefault().send(new RandomMatchEvent("gender_random"), RandomMatchEvent.class);
            isClickClose = true;
            dismissAllowingStateLoss();
        }
    }

    private void onCloseClick(View v) {
        isClickClose = true;
        dismissAllowingStateLoss();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.userInfo.observe(this, this::showDiamond);
        mViewModel.price.observe(this, this::showPrice);
        mViewModel.matching.observe(this, this::updateMatchingStatus);
    }

    private void showDiamond(Integer gold) {
        // A null balance is shown and stored as 0.
        mBinding.diamondTv.setText(gold != null ? (gold + "") : "0");
        mDiamond = gold != null ? gold : 0;
    }

    private void showPrice(Integer price) {
        // Negative prices, including -1, leave the cards' price text unchanged.
        if (price >= 0) {
            mBinding.dialogLiveGenderFemale.genderWrapperSexDes.setText(String.valueOf(price));
            mBinding.dialogLiveGenderMale.genderWrapperSexDes.setText(String.valueOf(price));
        }
    }

    /**
     * Only a status other than RUNNING or FAILURE reveals the two gender cards. FAILURE shows the
     * retry button in place of the progress bar.
     */
    private void updateMatchingStatus(LoadStatus status) {
        if (status == LoadStatus.RUNNING) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.tvRetry.setVisibility(View.GONE);
        } else if (status == LoadStatus.FAILURE) {
            mBinding.progressBar.setVisibility(View.GONE);
            mBinding.tvRetry.setVisibility(View.VISIBLE);
        } else {
            mBinding.progressBar.setVisibility(View.GONE);
            mBinding.tvRetry.setVisibility(View.GONE);

            mBinding.dialogLiveGenderFemale.getRoot().setVisibility(View.VISIBLE);
            mBinding.dialogLiveGenderMale.getRoot().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public String getClassName() {
        return GenderGuideDialog.class.getName();
    }

    private boolean needShow() {
        boolean needShow = false;
        UserInfoEntity userInfo = LocalDataSourceImpl.getInstance().getUserInfo();
        if (null != userInfo) {
            int gender = userInfo.getGender();
            int selectPosition = LocalDataSourceImpl.getInstance().getSelectPosition();
            // 2 selects both genders
            if (gender == selectPosition || selectPosition == 2) {
                needShow = true;
            }
        }
        return needShow;
    }

    /**
     * Highlights one card and resets the other; any value other than 0 or 1 changes nothing,
     * mGender included.
     */
    private void updateSelect(int gender) {
        if (gender == 1) {
            mBinding.dialogLiveGenderFemale.genderSexContainer.setBackgroundResource(R.drawable.bg_gender_select);
            mBinding.dialogLiveGenderMale.genderSexContainer.setBackgroundResource(R.drawable.bg_gender_unselect);
            mGender = 1;
        } else if (gender == 0) {
            mBinding.dialogLiveGenderMale.genderSexContainer.setBackgroundResource(R.drawable.bg_gender_select);
            mBinding.dialogLiveGenderFemale.genderSexContainer.setBackgroundResource(R.drawable.bg_gender_unselect);
            mGender = 0;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Logged before the base dismissal runs. The last argument is "1" after the close button
        // or a successful confirm, since both set isClickClose, and "0" for any other dismissal.
        AnalyticsUtils.genderGuideDialogClickEvent(mDiamond, String.valueOf(mGender), isClickClose ? "1" : "0");
        super.onDismiss(dialog);
    }

    public void setGenderBuyListener(GenderBuyListener listener) {
        this.mGenderBuyListener = listener;
    }

    @Override
    public void showDialog(Activity activity, FragmentManager mgr) {
        if (needShow()) {
            super.showDialog(activity, mgr);
        } else {
            // When the check fails, the window registered under this class name is disabled
            // instead of shown.
            WindowManagerHelper.getInstance().disableWindow(getClassName());
        }
    }

    public interface GenderBuyListener {
        void needBuy();
    }
}
