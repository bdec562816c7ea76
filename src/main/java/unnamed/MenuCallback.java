package unnamed;

/**
 * Taps on the menu buttons of the chat bar and of the live-room input. Each screen shows only
 * some of the buttons, so the others do nothing unless overridden.
 */
public interface MenuCallback {

    void onClickMenuEmoji();

    default void onClickMenuVideoCall() {
    }

    default void onClickMenuGift() {
    }

    default void onClickMenuPicture() {
    }

    default void onClickSwitchCamera() {
    }

    default void onClickMenuGif() {
    }
}
