package unnamed;

/**
 * The matching overlay as the heartbeat page sees it: the page learns through
 * {@link ConnectedListener} that a heartbeat match is ready to be shown.
 */
public interface MatchViewHolder {

    /** A matched user's resources are loaded; see {@link MatchingViewHolder}. */
    interface ConnectedListener extends QuickMatchPresenter.OnConnectedListener {
    }
}
