package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's ISelectorHandler (us.zoom.proguard, not served): the result side
 * of a WebView file chooser request. The hosting fragment forwards its permission and activity
 * results here; deliverResult answers the WebView's callback.
 */
public interface ISelectorHandler {
    void onRequestPermissionsResult(Fragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data);

    void deliverResult(Uri[] uris);
}
