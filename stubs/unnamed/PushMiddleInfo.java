/*
 * Stand-in for the push SDK's registration details handed to a push config (no push SDK is
 * served); the config reads nothing from it.
 */
package unnamed;

public class PushMiddleInfo {
}
