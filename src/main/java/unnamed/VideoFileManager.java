package unnamed;

import android.content.Context;

import com.common.architecture.base.BaseApplication;
import com.danikula.videocache.file.Md5FileNameGenerator;

import java.io.File;

/**
 * The videos {@link VideoCacheManager} has downloaded ahead: same folder ("video-cache" in the
 * external cache directory, else the cache directory), same file names.
 */
public class VideoFileManager {
    private static final VideoFileManager INSTANCE = new VideoFileManager();

    public static VideoFileManager get() {
        return INSTANCE;
    }

    public boolean hasVideoFile(String url) {
        return getVideoFile(url).isFile();
    }

    public String getVideoFilePath(String url) {
        return getVideoFile(url).getAbsolutePath();
    }

    private File getVideoFile(String url) {
        Context context = BaseApplication.getInstance();
        File base = context.getExternalCacheDir();
        File dir = new File(base != null ? base : context.getCacheDir(), "video-cache");
        return new File(dir, new Md5FileNameGenerator().generate(url));
    }
}
