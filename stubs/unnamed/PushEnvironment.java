/*
 * Stand-in for the push SDK's environment (no push SDK is served): the app runs against neither
 * the sandbox nor the test server.
 */
package unnamed;

public final class PushEnvironment {
    private PushEnvironment() {
    }

    public static boolean isSandbox() {
        return false;
    }

    public static boolean isTestServer() {
        return false;
    }
}
