package com.quatelor.live.module.profile.detail;

import android.view.View;

import com.android.im.model.IMUser;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.module.profile.ProfileMenuDialog;

/**
 * The profile of a user met in IM: opened from a chat (with the relation the chat knows) or from
 * the friends list. Its menu is the IM one, and when the chat opened it, the message button goes
 * back to that chat instead of opening another.
 */
public class IMOnlineProfileFragment extends OnlineProfileFragment {

    /** The "from" of a profile opened from its chat. */
    private static final int FROM_CHAT = 6;

    public IMOnlineProfileFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed after the base's relation observer, which sets the message button's action.
        mViewModel.friendRelation.observe(getViewLifecycleOwner(), this::backToChat);
    }

    private void backToChat(FriendRelationResponse response) {
        if (from == FROM_CHAT && response != null) {
            mBinding.ivMessage.setOnClickListener(v -> finishActivity());
        }
    }

    @Override
    public void clickMenu(View v) {
        IMUser user = mViewModel.imUserInfo.getValue();
        if (user != null) {
            ProfileMenuDialog.create(user, true, relation, pageNode).show(getFragmentManager());
        }
    }
}
