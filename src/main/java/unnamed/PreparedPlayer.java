package unnamed;

/**
 * A video player whose video is loaded: what is known of the video from then on.
 */
public interface PreparedPlayer {
    /** Length of the video (ms). */
    long getDuration();

    int getVideoWidth();

    int getVideoHeight();
}
