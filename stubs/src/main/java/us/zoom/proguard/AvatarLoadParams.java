package us.zoom.proguard;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's AvatarLoadParams (us.zoom.proguard, not served): the same
 * ImageLoadParams under the name the contact list uses.
 */
public class AvatarLoadParams extends ImageLoadParams {
    public AvatarLoadParams(@Nullable ImageView view, int width, int height, int defaultRes, @Nullable String path,
            @Nullable String name, @Nullable String id, @Nullable CornerParam cornerParam) {
        super(view, width, height, defaultRes, path, name, id, cornerParam);
    }
}
