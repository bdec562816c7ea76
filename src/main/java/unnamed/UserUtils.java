/*
 * Answers whether the signed-in user is a VIP by asking the local data source.
 */
package unnamed;

import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * Facts about the signed-in user.
 */
public final class UserUtils {

    private UserUtils() {
    }

    public static boolean isVipUser() {
        return LocalDataSourceImpl.getInstance().isVipUser();
    }
}
