/*
 * Stand-in for the push SDK's settings (no push SDK is served): push is on unless turned off.
 */
package unnamed;

public final class PushSettings {
    public static final boolean enabledByDefault = true;

    private PushSettings() {
    }
}
