package listeners;

import android.graphics.Bitmap;

/**
 * Receives artwork that was loaded later.
 */
public interface ArtworkListener {
    void onBitmap(Bitmap bitmap);
}
