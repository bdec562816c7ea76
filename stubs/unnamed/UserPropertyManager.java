/*
 * Stand-in for the app's Firebase Analytics user properties (Firebase is not reachable here): keeps
 * the properties and logs them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UserPropertyManager {
    private static final UserPropertyManager INSTANCE = new UserPropertyManager();

    private final Map<String, Object> properties = new HashMap<>();

    public static UserPropertyManager getInstance() {
        return INSTANCE;
    }

    public synchronized void updateUserPropertys(HashMap<String, Object> values) {
        properties.putAll(values);
        LogUtils.d("UserPropertyManager", "user properties " + properties);
    }
}
