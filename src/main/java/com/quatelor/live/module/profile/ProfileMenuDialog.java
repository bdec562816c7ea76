/*
 * Shows the actions on another user as a bottom sheet and carries them out. create stores the
 * user, the IM flag and a known relation in the arguments. initParam reads them back. bindData
 * shows the remove item only for a friend, asks ProfileMenuViewModel for the relation when none
 * was given, and wires the buttons. The relation and the block result come back through the
 * observers set in initViewObservable. Block and remove first ask for confirmation in an alert,
 * while report hands the user to UserReportDialog and closes the menu.
 */
package com.quatelor.live.module.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.databinding.DialogProfileMenuBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.report.UserReportDialog;

import unnamed.EventBus;
import unnamed.ToastUtils;

/**
 * The actions on another user, as a bottom sheet: report, block, and for a friend remove; when the
 * opener did not know the relation, the menu asks for it.
 * A block closes the menu and tells the app on the EventBus ({@link ProfileFragment#TOKEN_USER_BLOCKED});
 * a removal is posted by IMViewModel as a DeleteFriendEvent.
 */
public class ProfileMenuDialog extends CommonMvvmBottomDialogFragment<DialogProfileMenuBinding, ProfileMenuViewModel> {

    /** Report source of the menu on a profile page. */
    public static final int REPORT_FROM_PROFILE = 2;
    /** Report source of the menu in a chat. */
    public static final int REPORT_FROM_CHAT = 5;

    /**
     * Argument keys shared by create and initParam; both must use the same strings.
     */
    private static final String KEY_USER = "bundle_data";
    private static final String KEY_FROM_IM = "bundle_from_im";
    private static final String KEY_RELATION = "bundle_relation";

    private IMUser user;
    private boolean fromIM;
    private FriendRelationResponse relation;

    public ProfileMenuDialog(String pageNode) {
        super(pageNode);
    }

    public static ProfileMenuDialog create(IMUser user, boolean fromIM, String pageNode) {
        return create(user, fromIM, null, pageNode);
    }

    /**
     * fromIM: the menu of a chat or of a profile opened from IM (the report's source). relation
     * may be null while it is unknown.
     */
    public static ProfileMenuDialog create(IMUser user, boolean fromIM, FriendRelationResponse relation, String pageNode) {
        ProfileMenuDialog dialog = new ProfileMenuDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putBoolean(KEY_FROM_IM, fromIM);
        // A null relation is left out, so initParam reads null and bindData fetches the relation.
        if (relation != null) {
            bundle.putSerializable(KEY_RELATION, relation);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_menu;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<ProfileMenuViewModel> onBindViewModel() {
        return ProfileMenuViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        user = (IMUser) bundle.getSerializable(KEY_USER);
        fromIM = bundle.getBoolean(KEY_FROM_IM);
        // A missing key gives null here, which marks the relation as unknown.
        relation = (FriendRelationResponse) bundle.getSerializable(KEY_RELATION);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both observers are tied to the view's lifecycle, so results stop arriving once the
        // sheet's view is gone.
        mViewModel.blockResult.observe(getViewLifecycleOwner(), this::onBlocked);
        mViewModel.relation.observe(getViewLifecycleOwner(), response -> {
            // Kept in the field so that every later showFriendItems call, and any reopened state,
            // sees the fetched relation.
            relation = response;
            showFriendItems();
        });
    }

    @Override
    public void bindData() {
        // Runs first with the given relation, and with none it hides remove; the relation observer
        // runs it again once the fetch answers.
        showFriendItems();
        if (relation == null) {
            mViewModel.checkRelation(user.getUid());
        }
        mBinding.tvReport.setOnClickListener(v -> report());
        mBinding.tvBlock.setOnClickListener(v -> confirm(getString(R.string.profile_block_confirm, user.getNickname()),
                R.string.profile_menu_block, this::block));
        mBinding.tvRemoveFriend.setOnClickListener(v -> confirm(getString(R.string.profile_remove_friend_confirm, user.getNickname()),
                R.string.profile_menu_remove_friend, this::removeFriend));
        // Dismissed allowing state loss, so closing after the state is saved does not throw;
        // report, remove and a successful block close the same way.
        mBinding.tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void showFriendItems() {
        // Only RELATION_FRIEND shows remove; a null or any other relation type hides it.
        boolean friend = relation != null && relation.getType() == ProfileFragment.RELATION_FRIEND;
        mBinding.tvRemoveFriend.setVisibility(friend ? View.VISIBLE : View.GONE);
    }

    private void report() {
        // fromIM picks the report source, REPORT_FROM_CHAT (5) or REPORT_FROM_PROFILE (2). The
        // report dialog is shown on the parent's manager, so dismissing this menu right after does
        // not remove it.
        UserReportDialog.create(user, fromIM ? REPORT_FROM_CHAT : REPORT_FROM_PROFILE, pageNode).show(getParentFragmentManager());
        dismissAllowingStateLoss();
    }

    /**
     * action is the string resource of the positive button. onConfirm runs only when that button
     * is pressed; the negative button just closes the alert.
     */
    private void confirm(String message, int action, Runnable onConfirm) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(action, (d, which) -> onConfirm.run())
                .show();
    }

    private void block() {
        // Disabled before the request so that further taps wait for the answer; onBlocked enables
        // the actions again only on failure.
        setActionsEnabled(false);
        mViewModel.block(user.getUid());
    }

    private void removeFriend() {
        // The removal goes through the app-wide IMViewModel rather than this menu's view model.
        // The menu closes at once without waiting for the result.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).deleteFriend(user.getUid());
        dismissAllowingStateLoss();
    }

    private void onBlocked(Boolean success) {
        // Boolean.TRUE.equals treats a null result as a failure.
        if (Boolean.TRUE.equals(success)) {
            ToastUtils.showShort(getString(R.string.profile_blocked));
            dismissAllowingStateLoss();
            // Sent after dismissing, with the blocked user's uid as the payload under the block
            // token.
            EventBus.getDefault().send(user.getUid(), ProfileFragment.TOKEN_USER_BLOCKED);
        } else {
            setActionsEnabled(true);
            ToastUtils.showShort(getString(R.string.profile_block_failed));
        }
    }

    // While a request is out, the actions wait for its answer.
    private void setActionsEnabled(boolean enabled) {
        // The remove item is switched too, even while it is hidden.
        mBinding.tvReport.setEnabled(enabled);
        mBinding.tvBlock.setEnabled(enabled);
        mBinding.tvRemoveFriend.setEnabled(enabled);
    }
}
