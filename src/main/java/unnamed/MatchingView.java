package unnamed;

/**
 * The matching overlay as the random-match page sees it: the page learns through
 * {@link ConnectedListener} that a match is ready for the call screen.
 */
public interface MatchingView {

    /** A matched user's resources are loaded and the call can start; see {@link MatchingViewHolder}. */
    interface ConnectedListener extends QuickMatchPresenter.OnConnectedListener {
    }
}
