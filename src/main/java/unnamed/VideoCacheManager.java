package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.common.architecture.base.BaseApplication;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads videos ahead of use into the video cache ("video-cache" in the external cache
 * directory), under the file names the proxy cache server looks up, so it serves them from disk.
 */
public class VideoCacheManager {
    private static final String TAG = "VideoCacheManager";
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /** Urls queued or downloading, so a url is fetched once at a time. */
    private final Set<String> pending = ConcurrentHashMap.newKeySet();

    public static VideoCacheManager get() {
        return INSTANCE;
    }

    /** Fetches the url on a background thread unless it is cached or already on its way. */
    public void downloadVideo(String url) {
        if (TextUtils.isEmpty(url) || !pending.add(url)) {
            return;
        }
        executor.execute(() -> {
            try {
                download(url);
            } catch (Exception e) {
                LogUtils.e(TAG, "downloadVideo failed: " + url, e);
            } finally {
                pending.remove(url);
            }
        });
    }

    private void download(String url) throws IOException {
        File dir = getCacheDirectory();
        File file = new File(dir, new Md5FileNameGenerator().generate(url));
        if (file.exists()) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, file.getName() + ".download");
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot move " + temp + " to " + file);
        }
        LogUtils.d(TAG, "cached " + url + " as " + file);
    }

    /** The directory AppViewModel's proxy cache server reads from. */
    private static File getCacheDirectory() {
        Context context = BaseApplication.getInstance();
        File base = context.getExternalCacheDir();
        return new File(base != null ? base : context.getCacheDir(), "video-cache");
    }
}
