/*
 * Holds push connection settings: server type, registration id, an enabled flag seeded from
 * PushSettings, and a host that is resolved lazily on first read. The host comes from a
 * process-wide override when one is set, and otherwise from PushEnvironment, which selects a
 * sandbox host, the test host or a production host.
 */
package unnamed;

import java.util.Map;

public class PushConfig implements Cloneable {
    public static final String defaultHost = PushHosts.testHost;
    /**
     * Process-wide override that resolveHost checks first; it stays null until setCustomHost is
     * called, and passing null restores environment-based selection.
     */
    public static String customHost;
    public String host;
    public int serverType;
    public boolean enabled;
    public String regId;

    public PushConfig(Map<String, Integer> idMap, int type, String regId, PushMiddleInfo middleBeanInfo) {
        this.enabled = PushSettings.enabledByDefault;
        this.init(idMap, type, regId, middleBeanInfo);
    }

    public int getServerType() {
        return this.serverType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public byte[] getPayload() {
        return null;
    }

    public String getRegId() {
        return this.regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getHost() {
        // The host is resolved once and then cached, so a later setCustomHost does not affect an
        // instance that has already resolved its host; only setHost changes it.
        if (this.host == null) {
            this.host = resolveHost();
        }
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public static final String resolveHost() {
        if (customHost != null) {
            return customHost;
        }
        // Sandbox is checked before the test-server flag, so when both report true the sandbox
        // host wins.
        return PushEnvironment.isSandbox()
                ? "sandbox.xmpush.xiaomi.com"
                : PushEnvironment.isTestServer()
                        ? defaultHost
                        : "app.chat.xiaomi.net";
    }

    public static final void setCustomHost(String host) {
        customHost = host;
    }

    private void init(Map<String, Integer> idMap, int type, String regId, PushMiddleInfo middleBeanInfo) {
        this.serverType = type;
        this.regId = regId;
    }
}
