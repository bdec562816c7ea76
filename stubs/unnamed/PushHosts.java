/*
 * Stand-in for the push SDK's host names (no push SDK is served): the test host is this machine.
 */
package unnamed;

public final class PushHosts {
    public static final String testHost = "localhost";

    private PushHosts() {
    }
}
