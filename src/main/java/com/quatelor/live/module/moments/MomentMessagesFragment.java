/*
 * Shows moment messages through MomentMessagesViewModel, built by the app factory: initData asks
 * for the first page, pull-to-refresh calls refresh, and a downward scroll that reaches the bottom
 * calls loadMore. The view model's items LiveData replaces the whole list in the private adapter.
 * The base class's loading, no-data and error callbacks are overridden to use the refresh spinner
 * and one text view, tvEmpty, for both the empty note and the failure note. Creating the view also
 * sends a show event that carries the entrance value from the arguments.
 */
package com.quatelor.live.module.moments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.response.MomentsMessageResponse;
import com.quatelor.live.databinding.FragmentMomentsMessagessBinding;
import com.quatelor.live.databinding.ItemMomentMessageBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmRefreshFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransformation2;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.LogUtils;

/**
 * The user's moment messages: who liked or commented on the user's moments, newest first, with
 * pull to refresh and the next page at the end of the list. Arguments: {@link #createBundle(int)}.
 */
public class MomentMessagesFragment extends CommonMvvmRefreshFragment<MomentsMessageResponse.Message,
        FragmentMomentsMessagessBinding, MomentMessagesViewModel> {
    /**
     * The one argument key, shared by createBundle and initView.
     */
    private static final String KEY_FROM = "from";

    /**
     * Created with the fragment rather than its view; the items observer is its only source of
     * data.
     */
    private final MessageAdapter mAdapter = new MessageAdapter();

    public MomentMessagesFragment(String pageNode) {
        super(pageNode);
    }

    /** from: the entrance, as the entrance-click event reports it. */
    public static Bundle createBundle(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_moments_messagess;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<MomentMessagesViewModel> onBindViewModel() {
        return MomentMessagesViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        // JSONObject.put throws a checked JSONException; any failure is logged and the event
        // dropped, and view setup goes on.
        try {
            JSONObject parameter = new JSONObject();
            // Missing arguments report 0, and so does getInt when the key is absent.
            parameter.put("from", getArguments() != null ? getArguments().getInt(KEY_FROM) : 0);
            EventTracker.getInstance().sendEvent("moments_messages_show", parameter);
        } catch (Exception exception) {
            LogUtils.e(EventTracker.TAG, exception);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // The cast picks the refresh layout's own listener type for the method reference.
        mBinding.refreshLayout.setOnRefreshListener((BaseRefreshLayout.OnRefreshListener) mViewModel::refresh);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false at
                // the bottom; each such scroll event calls loadMore again, so repeated calls can
                // arrive before a page returns.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mViewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observed with the view's lifecycle, so the observer goes away with the view and is added
        // again for a new one.
        mViewModel.items.observe(getViewLifecycleOwner(), mAdapter::setItems);
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested when the fragment's data is initialised.
        mViewModel.refresh();
    }

    @Override
    public void showLoadingView(boolean visible) {
        super.showLoadingView(visible);
        // The spinner is forced on only over an empty list; with messages on screen it is left as
        // it is.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showNoDataView(boolean visible) {
        super.showNoDataView(visible);
        // The text is set every time because the same view also carries the failure note.
        mBinding.tvEmpty.setText(R.string.moments_messages_empty);
        mBinding.tvEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetWorkErrView(boolean visible) {
        super.showNetWorkErrView(visible);
        // Messages already on screen stay; the note shows only over an empty list.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.tvEmpty.setText(R.string.list_load_failed);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private static final class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        private List<MomentsMessageResponse.Message> mItems = new ArrayList<>();

        void setItems(List<MomentsMessageResponse.Message> items) {
            // The list is kept as given, not copied, and notifyDataSetChanged rebinds every row.
            mItems = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(ItemMomentMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            MomentsMessageResponse.Message message = mItems.get(position);
            ItemMomentMessageBinding binding = holder.binding;
            GlideRequests.with(binding.ivAvatar)
                    .load(message.getAvatar())
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder)
                    .transform(new CircleCropTransformation2())
                    .into(binding.ivAvatar);
            binding.tvName.setText(message.getNickname());
            // Any type other than TYPE_COMMENT is shown as a like.
            if (message.getType() == MomentsMessageResponse.Message.TYPE_COMMENT) {
                binding.tvContent.setText(holder.itemView.getContext().getString(R.string.moments_message_comment, message.getContent()));
            } else {
                binding.tvContent.setText(R.string.moments_message_like);
            }
            // Relative to the time of binding, at minute resolution: a message created 90 seconds
            // before reads as one minute ago, and the text stays as it is until the row is bound
            // again.
            binding.tvTime.setText(DateUtils.getRelativeTimeSpanString(message.getCreateTime(),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Holds the binding so each bind reuses the views inflated in onCreateViewHolder.
     */
    private static final class MessageHolder extends RecyclerView.ViewHolder {
        final ItemMomentMessageBinding binding;

        MessageHolder(ItemMomentMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
