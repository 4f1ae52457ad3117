package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Stands in for the meeting SDK's ImageLoader (us.zoom.proguard, not served): shows a local image
 * file in a view; a missing or unreadable file shows the error drawable (placeholder 0 = none).
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    @NonNull
    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(@Nullable ImageView view, @Nullable String path, @DrawableRes int placeholder, @DrawableRes int errorRes) {
        if (view == null) {
            return;
        }
        Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorRes != 0) {
            view.setImageResource(errorRes);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
    }

    /**
     * Shows a user's avatar: the file at the path, with the corners rounded (or round); the default drawable
     * when there is no path, the error drawable when the file can't be read.
     */
    public void load(@NonNull ImageLoadParams params, @DrawableRes int placeholder, boolean circle, @DrawableRes int errorRes) {
        ImageView view = params.view;
        if (view == null) {
            return;
        }
        if (params.path == null || params.path.isEmpty()) {
            view.setImageResource(params.defaultRes != 0 ? params.defaultRes : errorRes);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(params.path);
        if (bitmap == null) {
            loadImage(view, null, placeholder, errorRes);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
        if (params.cornerParam != null) {
            drawable.setCornerRadius(params.cornerParam.radiusRatio * Math.min(bitmap.getWidth(), bitmap.getHeight()));
        } else {
            drawable.setCircular(circle);
        }
        view.setImageDrawable(drawable);
    }
}
