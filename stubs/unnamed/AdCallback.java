/*
 * Stand-in for the ad SDK's callback (not served): what an ad reports, in this order: loaded, shown,
 * clicked, closed; or failed (loading) or error (showing). A rewarded ad that closes after it was
 * shown was watched.
 */
package unnamed;

public class AdCallback {
    public void onLoaded() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClosed() {
    }

    public void onFailed(boolean showError) {
    }

    /** The ad could not be shown after it loaded. */
    public void onError() {
    }
}
