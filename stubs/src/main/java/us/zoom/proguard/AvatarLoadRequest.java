package us.zoom.proguard;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's AvatarLoadRequest (us.zoom.proguard, not served): the same
 * ImageLoadParams under the name the avatar row uses.
 */
public class AvatarLoadRequest extends ImageLoadParams {
    public AvatarLoadRequest(@Nullable ImageView view, int width, int height, int defaultRes, @Nullable String path,
            @Nullable String name, @Nullable String id, @Nullable CornerParam cornerParam) {
        super(view, width, height, defaultRes, path, name, id, cornerParam);
    }
}
