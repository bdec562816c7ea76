/*
 * Shows a full-screen loading dialog while the price of a media call to another user is fetched,
 * then reports the result to a PriceListener and closes itself. create packs the user, call source
 * and origin code into the arguments. initView unpacks them, asks the view model for the price,
 * starts the animated loading text and logs a click event. The observers set up in
 * initViewObservable send the view model's two one-shot events to handlePriceUpdate or
 * handleFailure, and both of these dismiss the dialog. mHandler drives the animation and is
 * cleared in onDestroyView.
 */
package com.quatelor.live;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.BaseMvvmDialogFragment;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.databinding.DialogRequestCallPriceBinding;

import java.io.Serializable;

import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.MatchEventJson;
import unnamed.ToastUtils;

public class RequestCallPriceDialog extends BaseMvvmDialogFragment<DialogRequestCallPriceBinding, RequestCallPriceViewModel> {
    /**
     * The user whose call price is requested, read from the arguments; when it is null the dialog
     * closes without sending a request.
     */
    private IMLiveUserWrapper imUser;
    /**
     * Bound to the thread that builds the dialog; the loading animation reposts itself on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Held only in this field, not in the arguments, so it must be set on each instance before a
     * result arrives; when it is null a result only closes the dialog.
     */
    private RequestCallPriceDialog.PriceListener priceListener;
    private ServerProtocol.LiveVideoType source;
    private int from;
    private boolean transparentTheme;

    public RequestCallPriceDialog(String classId) {
        super(classId);

    }

    /**
     * Notifies the listener, shows a toast and closes; allowing state loss lets the dismiss go
     * through even after the host has saved its state.
     */
    private void handleFailure(Boolean aBoolean) {
        if (priceListener != null) {
            priceListener.onPriceFailure();
        }
        ToastUtils.showShort(VideoChatApp.get().getString(R.string.common_video_fees_request_fail));
        dismissAllowingStateLoss();
    }

    /**
     * Hands the listener the price value and call type of the entry the view model chose, then
     * closes.
     */
    private void handlePriceUpdate(CommodityResponse.Data data) {
        if (priceListener != null) {
            priceListener.onPriceSuccess(data.getValue(), data.getCallType());
        }
        dismissAllowingStateLoss();
    }

    /**
     * The keys written here must match the ones initView reads: "bundle_data", "source" and
     * "bundle_from".
     */
    public static RequestCallPriceDialog create(String classId, IMLiveUserWrapper imUser, ServerProtocol.LiveVideoType source, int from) {
        RequestCallPriceDialog dialog = new RequestCallPriceDialog(classId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", imUser);
        bundle.putSerializable("source", source);
        bundle.putInt("bundle_from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return RequestCallPriceDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These defaults hold when there are no arguments, and the source default also holds when
        // the stored value is not a LiveVideoType.
        source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
        from = 0;
        if (getArguments() != null) {
            Bundle arguments = this.getArguments();
            imUser = (IMLiveUserWrapper) arguments.getSerializable("bundle_data");

            Serializable serializable = arguments.getSerializable("source");
            // instanceof is false for null, so a missing source entry keeps MEDIA_CALL_NORMAL.
            if (serializable instanceof ServerProtocol.LiveVideoType) {
                source = (ServerProtocol.LiveVideoType) serializable;
            }

            // getInt returns 0 for a missing key, which matches the default above.
            from = arguments.getInt("bundle_from");
        }
        // Without a user there is nothing to price, so the dialog closes at once and no request is
        // made.
        if (imUser == null) {
            this.dismissAllowingStateLoss();
        } else {
            this.mViewModel.requestCallPrice(source, imUser, from);
        }
        // The animation starts whether or not a request was sent; onDestroyView stops it.
        this.mHandler.post(this.mLoadingTextAnimator);
        // Any exception while building or sending the click event is only logged, so analytics can
        // never break the dialog.
        try {

            MatchEventJson matchEventJson = new MatchEventJson(
                    String.valueOf(imUser.getImUser().getUid()), String.valueOf(imUser.getImUser().getUserType()), this.mViewModel.getGold(),
                    String.valueOf(from), null, -1, -1, imUser.getRoomId(), this.imUser.getVideoCallExposureParams());
            EventTracker.getInstance().sendEvent("video_click", matchEventJson);
        } catch (Exception e) {
            unnamed.LogUtils.e(e);
        }


    }

    // Cycles the trailing dots of the loading text every 300 ms
    private Runnable mLoadingTextAnimator = new Runnable() {
        // Read once, when the dialog instance is created; only the suffix changes from frame to
        // frame.
        public String loadingLabel = VideoChatApp.get().getString(R.string.common_video_fees_requesting);
        public int frameIndex;

        @Override
        public void run() {
            // Four frames cycle, 0 to 3; once the index reaches 4 it wraps, so frame 4 shows the
            // same as frame 0.
            if (this.frameIndex >= 4) {
                this.frameIndex = 0;
            }

            String suffix;
            // Each suffix is three characters, dots padded with spaces: frame 0 is "   ", frame 2
            // is ".. ".
            if (this.frameIndex == 0) {
                suffix = "   ";
            } else if (this.frameIndex == 1) {
                suffix = ".  ";
            } else if (this.frameIndex == 2) {
                suffix = ".. ";
            } else {
                suffix = "...";
            }

            RequestCallPriceDialog.this.mBinding.tvLoading.setText(this.loadingLabel + suffix);
            // Removing before reposting keeps at most one pending run queued, even if the runnable
            // is posted again from elsewhere.
            RequestCallPriceDialog.this.mHandler.removeCallbacks(RequestCallPriceDialog.this.mLoadingTextAnimator);
            RequestCallPriceDialog.this.mHandler.postDelayed(RequestCallPriceDialog.this.mLoadingTextAnimator, 300L);
            // The index advances after posting, so the next run, 300 ms later, shows the next
            // frame.
            ++this.frameIndex;
        }
    };

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_request_call_price;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both observers use this fragment as lifecycle owner, and whichever event fires first
        // closes the dialog.
        this.mViewModel.failureEvent.observe(this, (aBoolean) -> {
            this.handleFailure(aBoolean);
        });
        this.mViewModel.priceUpdate.observe(this, (data) -> {
            this.handlePriceUpdate(data);
        });
    }

    @Override
    public Class<RequestCallPriceViewModel> onBindViewModel() {
        return RequestCallPriceViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Uses the shared process-wide factory so the view model gets the common DataRepository.
        return AppViewModelFactory.getInstance(this.mActivity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending animation frames so none runs against the binding after the view is gone.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setDialogSize() {
        // Does nothing until the dialog exists.
        if (this.getDialog() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            Window window = getDialog().getWindow();

            // An animStyle of 0 means none was set, so the window keeps its default animations.
            if (this.animStyle != 0) {
                window.setWindowAnimations(this.animStyle);
            }

            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            lp.width = -1;
            lp.height = -1;
            // The translucent status and navigation flags let the content extend under the system
            // bars.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setAttributes(lp);
            // An empty ColorDrawable is transparent, which replaces the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable());

        }
    }

    public void setPriceListener(RequestCallPriceDialog.PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * onPriceSuccess receives the value and call type of the first type-1 entry in the response.
     */
    public interface PriceListener {
        void onPriceSuccess(int value, int callType);

        void onPriceFailure();
    }
}
