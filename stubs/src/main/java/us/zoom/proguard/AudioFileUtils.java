package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Stands in for the meeting SDK's AudioFileUtils (us.zoom.proguard, not served): checks and removes
 * downloaded voice message files.
 */
public final class AudioFileUtils {
    private AudioFileUtils() {
    }

    /** A file that exists and is not empty. */
    public static boolean isValidFile(@Nullable String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean deleteFile(@Nullable String path) {
        return path != null && new File(path).delete();
    }
}
