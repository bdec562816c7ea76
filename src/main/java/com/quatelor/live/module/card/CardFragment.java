package com.quatelor.live.module.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.databinding.AdapterItemCardBinding;
import com.quatelor.live.databinding.FragmentCardBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.List;

import unnamed.GlideRequests;

/**
 * The card game of the discover page: one user card at a time, dragged right (or the heart) to
 * like and left (or the cross) to pass. A liked user is a match: {@link CardMatchDialog} shows an
 * incoming call from an online user, and a chat or a call for the others. While a card is
 * dragged or flies out the page holds the touches ({@link #isBlockEvent()}), and tells its host
 * through the card update listener.
 */
public class CardFragment extends CommonMvvmFragment<FragmentCardBinding, CardViewModel> {
    private static final String KEY_TYPE = "type";
    private static final String KEY_INDEX = "data";
    private static final String KEY_FROM = "from";
    private static final String KEY_FIRST = "first";
    /** Share of the card width a drag must pass to like or pass. */
    private static final float SWIPE_SHARE = 0.3f;

    private int pageIndex;
    private boolean first;
    private boolean started;
    private boolean blockEvent;
    private OnCardUpdateListener onCardUpdateListener;
    private AdapterItemCardBinding topCard;
    private NewFeedUserResponse.Records topRecords;
    private float downX;

    public CardFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * type: the discover page type of the card tab; index: its tab index; from: the source for
     * the events; first: the tab is the page's first, so its deck loads at once.
     */
    public static CardFragment create(int type, int index, String pageNode, int from, boolean first) {
        CardFragment fragment = new CardFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_INDEX, index);
        bundle.putInt(KEY_FROM, from);
        bundle.putBoolean(KEY_FIRST, first);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnCardUpdateListener(OnCardUpdateListener listener) {
        onCardUpdateListener = listener;
    }

    /** Whether a card is being dragged or animated, so the host must leave the touches to this page. */
    public boolean isBlockEvent() {
        return blockEvent;
    }

    /** Deals a new deck. */
    public void onRefreshPage() {
        if (mViewModel != null) {
            mViewModel.load();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_card;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<CardViewModel> onBindViewModel() {
        return CardViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle args = getArguments();
        if (args != null) {
            pageIndex = args.getInt(KEY_INDEX);
            first = args.getBoolean(KEY_FIRST);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(pageIndex);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivLike.setOnClickListener(v -> flyOut(true));
        mBinding.ivPass.setOnClickListener(v -> flyOut(false));
        mBinding.tvRefresh.setOnClickListener(v -> mViewModel.load());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.cards.observe(getViewLifecycleOwner(), this::showTopCard);
        mViewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
    }

    @Override
    public void initData() {
        super.initData();
        if (first) {
            startDeck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startDeck();
    }

    private void startDeck() {
        if (!started) {
            started = true;
            mViewModel.start();
        }
    }

    private void showLoading(LoadStatus status) {
        mBinding.loading.setVisibility(status == LoadStatus.RUNNING ? View.VISIBLE : View.GONE);
        if (status == LoadStatus.FAILURE) {
            mBinding.tvEmpty.setText(R.string.match_request_failed);
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showTopCard(List<NewFeedUserResponse.Records> deck) {
        mBinding.cardContainer.removeAllViews();
        topCard = null;
        topRecords = null;
        boolean empty = deck == null || deck.isEmpty();
        mBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.tvEmpty.setText(R.string.match_card_empty);
        mBinding.actionLayout.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        if (empty) {
            return;
        }
        topRecords = deck.get(0);
        topCard = AdapterItemCardBinding.inflate(LayoutInflater.from(getContext()), mBinding.cardContainer, true);
        topCard.tvName.setText(topRecords.getName());
        int status = topRecords.getOnlineStatus();
        topCard.ivOnline.setActivated(status == 1);
        topCard.tvStatus.setText(status == 0 ? R.string.match_status_offline
                : status == 1 ? R.string.dream_lover_online : R.string.dream_lover_busy);
        GlideRequests.with(topCard.ivAvatar).load(topRecords.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(topCard.ivAvatar);
        topCard.getRoot().setOnTouchListener(this::onCardTouch);
    }

    private boolean onCardTouch(View card, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                setBlockEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                card.setTranslationX(dx);
                card.setRotation(dx / card.getWidth() * 15f);
                topCard.tvLikeStamp.setAlpha(Math.max(0f, Math.min(1f, dx / (card.getWidth() * SWIPE_SHARE))));
                topCard.tvPassStamp.setAlpha(Math.max(0f, Math.min(1f, -dx / (card.getWidth() * SWIPE_SHARE))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = card.getTranslationX();
                if (Math.abs(moved) > card.getWidth() * SWIPE_SHARE) {
                    flyOut(moved > 0);
                } else {
                    card.animate().translationX(0f).rotation(0f).setDuration(200L)
                            .withEndAction(() -> setBlockEvent(false)).start();
                    topCard.tvLikeStamp.setAlpha(0f);
                    topCard.tvPassStamp.setAlpha(0f);
                }
                return true;
            default:
                return false;
        }
    }

    /** The top card leaves to the right (like) or left (pass); a like is a match. */
    private void flyOut(boolean like) {
        if (topCard == null) {
            return;
        }
        NewFeedUserResponse.Records records = topRecords;
        View card = topCard.getRoot();
        card.setOnTouchListener(null);
        setBlockEvent(true);
        float width = mBinding.cardContainer.getWidth() * 1.5f;
        card.animate().translationX(like ? width : -width).rotation(like ? 20f : -20f).setDuration(250L)
                .withEndAction(() -> {
                    setBlockEvent(false);
                    mViewModel.removeTop();
                    if (like) {
                        showMatch(records);
                    }
                }).start();
    }

    private void showMatch(NewFeedUserResponse.Records records) {
        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        // An online user rings the user at once (the call screen of the match); the others get a
        // greeting, or a call from the say-hello page.
        CardMatchDialog.create(pageNode, records, records.getOnlineStatus() != 1)
                .show(getChildFragmentManager(), "CardMatchDialog");
    }

    private void setBlockEvent(boolean block) {
        if (blockEvent == block) {
            return;
        }
        blockEvent = block;
        if (onCardUpdateListener != null) {
            onCardUpdateListener.onCardUpdate(block);
        }
    }

    /** The card page started or stopped holding the touches. */
    public interface OnCardUpdateListener {
        void onCardUpdate(boolean isBlockEvent);
    }
}
