package com.quatelor.live.module.card;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quatelor.live.R;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.databinding.DialogCardMatchBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.match.videocall.VideoCallFragment;
import com.quatelor.live.module.shop.ShopDialog;

import unnamed.CardMatchPage;

/**
 * "It's a match" of the card game, full screen: the {@link CardMatchPage} shows both users and
 * either a say-hello page (chat, or call the user) or an incoming call of the matched user. An
 * answered call goes on in the call screen, a greeting in the chat.
 */
public class CardMatchDialog extends BaseDialogBindingFragment<DialogCardMatchBinding> {
    /** The chat's source: a card match. */
    private static final int CHAT_FROM_CARD = 40;

    private NewFeedUserResponse.Records records;
    private boolean sayHelloUI;
    private CardMatchPage page;

    public CardMatchDialog(String pageNode) {
        super(pageNode);
    }

    public static CardMatchDialog create(String pageNode, NewFeedUserResponse.Records records, boolean sayHelloUI) {
        CardMatchDialog dialog = new CardMatchDialog(pageNode);
        dialog.records = records;
        dialog.sayHelloUI = sayHelloUI;
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTransparent(true);
        dialog.setIsCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_card_match;
    }

    @Override
    public String getClassName() {
        return CardMatchDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (records == null) {
            // Re-created by the system: the match is not kept.
            dismissAllowingStateLoss();
            return;
        }
        page = new CardMatchPage(this, mBinding.layoutCardMatch);
        page.showPage(records, sayHelloUI);
    }

    /** Opens the chat with the matched user. */
    public void sayHello() {
        IMUser user = new IMUser(records.getUid());
        user.setNickname(records.getName());
        user.setAvatar(records.getAvatar());
        IMChatActivity.start(requireContext(), user.getUid(), user, CHAT_FROM_CARD, pageNode);
        dismissDialog();
    }

    /** The matched user answered the call: it goes on in the call screen. */
    public void startVideoLiving(IMLiveUserWrapper user, String roomId, int roomType, int callSource) {
        user.setRoomId(roomId);
        startActivity(CommonMvvmActivity.containerIntent(requireContext(),
                VideoCallFragment.class.getCanonicalName(),
                VideoCallFragment.createBundle(user, true, new VideoCallTrackerInfo(callSource, 0, roomType)),
                pageNode));
        dismissDialog();
    }

    /** The user's diamonds do not pay for the call: the shop opens over the match. */
    public void showGoldEnoughDialog() {
        ShopDialog.create(page.payDiamondFrom, 2, pageNode).show(getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        if (page != null) {
            page.handler.removeCallbacksAndMessages(null);
            page.endCall();
        }
        super.onDestroyView();
    }
}
