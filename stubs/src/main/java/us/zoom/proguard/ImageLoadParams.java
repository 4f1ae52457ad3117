package us.zoom.proguard;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ImageLoadParams (us.zoom.proguard, not served): what
 * ImageLoader.load shows: a user's avatar file (or the default drawable) in a view of a size,
 * with rounded corners.
 */
public class ImageLoadParams {
    @Nullable
    final ImageView view;
    final int width;
    final int height;
    @DrawableRes
    final int defaultRes;
    @Nullable
    final String path;
    @Nullable
    final String name;
    @Nullable
    final String id;
    @Nullable
    final CornerParam cornerParam;

    public ImageLoadParams(@Nullable ImageView view, int width, int height, @DrawableRes int defaultRes,
            @Nullable String path, @Nullable String name, @Nullable String id, @Nullable CornerParam cornerParam) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.defaultRes = defaultRes;
        this.path = path;
        this.name = name;
        this.id = id;
        this.cornerParam = cornerParam;
    }

    /** The corners: radius as a share of the smaller side, and a border. */
    public static class CornerParam {
        final float radiusRatio;
        final int borderColor;
        final boolean hasBorder;
        final int borderWidth;

        public CornerParam(float radiusRatio, int borderColor, boolean hasBorder, int borderWidth) {
            this.radiusRatio = radiusRatio;
            this.borderColor = borderColor;
            this.hasBorder = hasBorder;
            this.borderWidth = borderWidth;
        }
    }
}
