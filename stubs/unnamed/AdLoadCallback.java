/*
 * Stand-in for the ad-load callback of the ad SDK (not served): the SDK's callback under this name.
 */
package unnamed;

public class AdLoadCallback extends AdCallback {
}
