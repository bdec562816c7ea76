package unnamed;

import com.common.architecture.base.BaseApplication;

import java.io.File;

/**
 * Knows where the HTTP response cache lives: "http-cache" in the app's cache directory.
 */
public class HttpCacheManager {
    private static final HttpCacheManager INSTANCE = new HttpCacheManager();

    public static HttpCacheManager getInstance() {
        return INSTANCE;
    }

    public File getHttpCacheDirectory() {
        return new File(BaseApplication.getInstance().getCacheDir(), "http-cache");
    }
}
