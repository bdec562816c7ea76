/*
 * Stand-in for the rewarded-ad listener of the ad SDK (not served): the SDK's callback under this name.
 */
package unnamed;

public class RewardAdListener extends AdCallback {
}
