package util;

import com.google.android.exoplayer2.util.Util;

/**
 * Stands in for ExoPlayer's Util.SDK_INT under a readable name (sdkInt).
 */
public final class Platform {

    public static final int sdkInt = Util.SDK_INT;

    private Platform() {
    }
}
