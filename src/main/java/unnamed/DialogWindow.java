package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A popup waiting in {@link DialogWindowManager}'s queue: the dialog, its priority (higher shows
 * first), whether it may show at once or waits for continueShow, whether the next one follows when
 * it closes, and the name it is disabled by.
 */
public class DialogWindow {
    private final int priority;
    private final DialogFragment window;
    private final boolean autoShowNext;
    private final boolean canShow;
    private final String windowName;

    protected DialogWindow(Builder builder) {
        priority = builder.priority;
        window = builder.window;
        autoShowNext = builder.autoShowNext;
        canShow = builder.canShow;
        windowName = builder.windowName != null ? builder.windowName : builder.window.getClass().getName();
    }

    public int getPriority() {
        return priority;
    }

    public DialogFragment getWindow() {
        return window;
    }

    public boolean isAutoShowNext() {
        return autoShowNext;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public String getWindowName() {
        return windowName;
    }

    public static class Builder {
        private int priority;
        private DialogFragment window;
        private boolean autoShowNext = true;
        private boolean canShow = true;
        private String windowName;

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder window(DialogFragment window) {
            this.window = window;
            return this;
        }

        public Builder setAutoShowNext(boolean autoShowNext) {
            this.autoShowNext = autoShowNext;
            return this;
        }

        public Builder setCanShow(boolean canShow) {
            this.canShow = canShow;
            return this;
        }

        public Builder setWindowName(String windowName) {
            this.windowName = windowName;
            return this;
        }

        public DialogWindow build() {
            return new DialogWindow(this);
        }
    }
}
