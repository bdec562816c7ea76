/*
 * Measures the soft keyboard's height with an invisible popup window that has zero width and the
 * activity's full height, and is resized when the keyboard opens. On each global layout of the
 * popup's view, it reads the visible frame and keeps the largest bottom seen so far. The gap
 * between that bottom and the current one goes to the listener, but only when the value changed.
 * Call init after construction to show the popup. dismiss detaches the layout listener and drops
 * the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Tells the height of the soft keyboard. An invisible full-height popup window, resized by the
 * keyboard, is measured on every layout; the difference to its tallest height is the keyboard.
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface HeightListener {
        /** 0 when the keyboard closed. */
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private final View measureView;
    private HeightListener listener;
    private int maxBottom;
    /**
     * Starts at -1 so the first measured height, even 0, is reported.
     */
    private int lastHeight = -1;

    public HeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        measureView = new View(activity);
        setContentView(measureView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        measureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /** Shows the measuring window once the activity's window is attached. */
    public HeightProvider init() {
        View decor = activity.getWindow().getDecorView();
        // Posted so the decor view's window is attached first, because showAtLocation needs its
        // token. The checks skip a second show and a finishing activity.
        decor.post(() -> {
            if (!isShowing() && decor.getWindowToken() != null && !activity.isFinishing()) {
                showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        return this;
    }

    public HeightProvider setHeightListener(HeightListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        measureView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > maxBottom) {
            maxBottom = rect.bottom;
        }
        // Example: with a tallest bottom of 2340 and a keyboard cutting the frame to 1500, the
        // height reported is 840.
        int height = maxBottom - rect.bottom;
        if (height != lastHeight) {
            lastHeight = height;
            if (listener != null) {
                listener.onHeightChanged(height);
            }
        }
    }

    @Override
    public void dismiss() {
        measureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
        super.dismiss();
    }
}
