package unnamed;

/**
 * The other name of {@link OnlineStatusHandler}, which screens implement under this name.
 */
public interface OnlineStatusListener extends OnlineStatusHandler {
}
