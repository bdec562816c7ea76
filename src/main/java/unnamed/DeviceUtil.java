package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device id: a random UUID made on first use and kept in SharedPreferences, so it stays the
 * same until the app's data is cleared.
 */
public class DeviceUtil {
    private static final DeviceUtil INSTANCE = new DeviceUtil();
    private static final String PREFS = "device_util";
    private static final String KEY_UUID = "device_uuid";

    private String deviceUUID;

    public static DeviceUtil getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceUUID(Context context) {
        if (deviceUUID == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceUUID = prefs.getString(KEY_UUID, null);
            if (deviceUUID == null) {
                deviceUUID = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_UUID, deviceUUID).apply();
            }
        }
        return deviceUUID;
    }
}
