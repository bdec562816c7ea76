package unnamed;

import android.view.View;

/**
 * Binding adapters of the layouts: a view's click runs a command, optionally guarded against
 * double taps.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void onClickCommand(View view, BindingCommand<?> command, boolean isThrottleFirst) {
        if (command == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (!isThrottleFirst || ClickUtils.isCanClick()) {
                command.execute();
            }
        });
    }
}
