package unnamed;

/**
 * One listener for both the input state and the menu of the chat bar.
 */
public interface InputEventListener extends InputStateCallback, MenuCallback {
}
