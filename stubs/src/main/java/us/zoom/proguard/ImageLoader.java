package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
}
