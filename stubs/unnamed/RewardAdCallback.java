/*
 * Stand-in for the rewarded-ad callback of the ad SDK (not served): the SDK's callback under this name.
 */
package unnamed;

public class RewardAdCallback extends AdCallback {
}
