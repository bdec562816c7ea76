package unnamed;

import android.view.View;

/**
 * A click listener that ignores taps coming faster than ClickUtils allows.
 */
public class DebouncedClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isCanClick()) {
            listener.onClick(v);
        }
    }
}
