package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's AvatarImageLoader (us.zoom.proguard, not served): hands on to
 * ImageLoader.load.
 */
public final class AvatarImageLoader {
    private static final AvatarImageLoader INSTANCE = new AvatarImageLoader();

    @NonNull
    public static AvatarImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(@NonNull ImageLoadParams params, int placeholder, boolean circle, int errorRes) {
        ImageLoader.getInstance().load(params, placeholder, circle, errorRes);
    }
}
