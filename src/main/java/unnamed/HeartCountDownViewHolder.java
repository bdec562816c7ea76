package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.LayoutHeartMatchCountDownBinding;

/**
 * The heartbeat page's cover while the day's heartbeat matches are used up: it counts down to the
 * time the server opens matching again and then tells its listener; its VIP button asks the
 * listener for the VIP page.
 */
public class HeartCountDownViewHolder {
    private final ViewGroup mParent;
    private final LayoutHeartMatchCountDownBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private CountDownListener mListener;
    private boolean mRunning;

    public HeartCountDownViewHolder(@NonNull ViewGroup parent) {
        mParent = parent;
        mBinding = LayoutHeartMatchCountDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        mBinding.tvVip.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.startVipPage();
            }
        });
    }

    public void setConnectedListener(CountDownListener listener) {
        mListener = listener;
    }

    /** Shows the cover and counts down to the stored open time. */
    public void startCountDown() {
        if (mBinding.getRoot().getParent() == null) {
            mParent.addView(mBinding.getRoot());
        }
        mRunning = true;
        mHandler.removeCallbacks(mTick);
        tick();
    }

    private void tick() {
        long left = LocalDataSourceImpl.getInstance().getHeartDailyOpenTime() - TimeManager.get().getRealTime();
        if (left <= 0) {
            stopCountDown();
            if (mListener != null) {
                mListener.onFinish();
            }
            return;
        }
        mBinding.tvCountDown.setText(TimeFormatUtils.getCountTimeFromLong(left));
        // Ticks on the second boundary of the time left, so the text changes once a second.
        long next = left % 1000;
        mHandler.postDelayed(mTick, next == 0 ? 1000 : next);
    }

    /** Stops counting and removes the cover. */
    public void stopCountDown() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        mParent.removeView(mBinding.getRoot());
    }

    public boolean isRunning() {
        return mRunning;
    }

    /** Releases the countdown; the holder can start again later with the same listener. */
    public void onDestroy() {
        stopCountDown();
    }

    /** Told when the countdown reaches the open time, and asked for the VIP page. */
    public interface CountDownListener {
        void onFinish();

        void startVipPage();
    }
}
