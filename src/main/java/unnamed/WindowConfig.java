/*
 * A DialogWindow whose Builder overrides each setter only to narrow its return type to
 * WindowConfig.Builder. This keeps a chained call such as priority(...).window(...).build() typed
 * as WindowConfig.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A popup for the queue; another name of {@link DialogWindow}.
 */
public class WindowConfig extends DialogWindow {

    protected WindowConfig(Builder builder) {
        super(builder);
    }

    /**
     * Each override passes its value to DialogWindow.Builder unchanged. If a parent setter is not
     * overridden here, a chain through it falls back to DialogWindow.Builder as its static type.
     */
    public static class Builder extends DialogWindow.Builder {
        @Override
        public Builder priority(int priority) {
            super.priority(priority);
            return this;
        }

        @Override
        public Builder window(DialogFragment window) {
            super.window(window);
            return this;
        }

        @Override
        public Builder setAutoShowNext(boolean autoShowNext) {
            super.setAutoShowNext(autoShowNext);
            return this;
        }

        @Override
        public Builder setCanShow(boolean canShow) {
            super.setCanShow(canShow);
            return this;
        }

        @Override
        public Builder setWindowName(String windowName) {
            super.setWindowName(windowName);
            return this;
        }

        @Override
        public WindowConfig build() {
            return new WindowConfig(this);
        }
    }
}
