package util;

import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Stands in for ExoPlayer's MimeTypes.isText under a readable name (isTextType).
 */
public final class MimeHelper {

    private MimeHelper() {
    }

    public static boolean isTextType(String mimeType) {
        return MimeTypes.isText(mimeType);
    }
}
