package unnamed;

import java.util.Random;

/**
 * How long a robot's recorded video plays in a call.
 */
public final class VideoRangeUtils {
    private static final Random RANDOM = new Random();

    private VideoRangeUtils() {
    }

    /**
     * A random time in range ("min,max" seconds, e.g. "10,15"), no longer than the video when its
     * length (ms) is known. A range that can't be read gives the whole video.
     */
    public static long getEndDuration(long videoDuration, String range) {
        long end = videoDuration;
        if (range != null) {
            String[] parts = range.split(",");
            try {
                int min = Integer.parseInt(parts[0].trim());
                int max = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : min;
                if (min >= 0 && max >= min) {
                    end = (min + RANDOM.nextInt(max - min + 1)) * 1000L;
                }
            } catch (NumberFormatException e) {
                LogUtils.e(e);
            }
        }
        if (videoDuration > 0) {
            end = Math.min(end, videoDuration);
        }
        return Math.max(end, 0);
    }
}
