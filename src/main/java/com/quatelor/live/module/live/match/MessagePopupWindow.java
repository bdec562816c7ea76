/*
 * Shows a full-width popup that lists question choices and reports the one tapped. The constructor
 * inflates the layout, fills MessageAdapter with the given list and measures the content once, so
 * show() can place the popup directly above a parent view. Picking an item calls the
 * OnSelectListener, if set, and then dismisses; tapping the background only dismisses. dismiss()
 * first plays an exit animation on the inner content view and closes the window only when that
 * animation ends, using readyToDismiss to let the second call through.
 */
package com.quatelor.live.module.live.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelor.live.data.source.http.response.MatchUserQuestionsResponse;
import com.quatelor.live.databinding.ItemMatchMessageBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

public class MessagePopupWindow extends PopupWindow {
    public MessageAdapter messageAdapter;
    /**
     * The height is measured without size limits in the constructor, and show() subtracts it from
     * the parent's top.
     */
    public int popupHeight;
    /**
     * Holds the inner R.id.content view, which the in and out animations move; the constructor's
     * local of the same name is the inflated root.
     */
    public View contentView;

    public interface OnSelectListener {
        void onSelect(MatchUserQuestionsResponse.Question question);
    }

    public class MessageAdapter extends BaseQuickAdapter<MatchUserQuestionsResponse.Question, MessageHolder> {

        public MessageAdapter() {
            super(0);
        }

        @Override
        public void convert(MessageHolder holder, MatchUserQuestionsResponse.Question msg) {
            holder.convert(msg);
        }

        @Override
        public MessagePopupWindow.MessageHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(ItemMatchMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }
    }

    public class MessageHolder extends BaseQuickHolder<MatchUserQuestionsResponse.Question, ItemMatchMessageBinding> {

        public MessageHolder(ItemMatchMessageBinding itemView, MessageAdapter adapter) {
            super(itemView);
        }

        @Override
        public void convert(MatchUserQuestionsResponse.Question item) {
            super.convert(item);
            mBinding.text.setText(item.getQuestion());
        }
    }

    public OnSelectListener selectListener;
    /**
     * It is set only when the exit animation ends and is never cleared, so any later dismiss() on
     * this instance closes at once without animating.
     */
    public boolean readyToDismiss;

    public MessagePopupWindow(Context context, List<MatchUserQuestionsResponse.Question> questions) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_match_message, null);
        this.contentView = contentView.findViewById(R.id.content);
        RecyclerView contents = contentView.findViewById(R.id.recycler_view);
        messageAdapter = new MessageAdapter();
        contents.setAdapter(messageAdapter);
        contents.setLayoutManager(new LinearLayoutManager(context));
        // Clicks on the root outside the list close the popup.
        contentView.setOnClickListener(this::onBackgroundClicked);
        messageAdapter.setNewData(questions);
        // position indexes the list passed to the constructor, so that list must stay in step with
        // the adapter's data.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> onItemSelected(questions, adapter, view, position));

        setContentView(contentView);
        setFocusable(true);
        // 设置宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Measured before showing, with UNSPECIFIED specs, so the height is the content's own
        // wanted size rather than a size limited by the screen.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = contentView.getMeasuredHeight();
        int contentWidth = contentView.getMeasuredWidth();
    }
    
    private void onBackgroundClicked(View v) {
        dismiss();
    }
    
    private void onItemSelected(List<MatchUserQuestionsResponse.Question> questions, BaseQuickAdapter adapter, View view, int position) {
        MatchUserQuestionsResponse.Question question = questions.get(position);
        if (this.selectListener != null) {
            selectListener.onSelect(question);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (readyToDismiss) {
            super.dismiss();
            return;
        }
        // The window stays open during the out animation; its end handler calls dismiss() again,
        // which then reaches super.dismiss().
        Animation animation = AnimationUtils.loadAnimation(this.contentView.getContext(), R.anim.message_popup_out);
        this.contentView.startAnimation(animation);
        
        animation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                readyToDismiss = true;
                // Hidden first so the content does not redraw at its start position between the
                // end of the animation and the closing of the window.
                contentView.setVisibility(View.GONE);
                dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }
    

    public void show(View parent) {
        int[] viewLocation = new int[2];
        parent.getLocationOnScreen(viewLocation);
        // Places the popup's top edge popupHeight above the parent's top. For example, a parent at
        // y 1500 with popupHeight 400 gives y 1100, so the popup's bottom meets the parent.
        showAtLocation(parent, 0, 0, viewLocation[1] -  popupHeight);

        Animation animation = AnimationUtils.loadAnimation(this.contentView.getContext(), R.anim.message_popup_in);
        this.contentView.startAnimation(animation);
    }
}
