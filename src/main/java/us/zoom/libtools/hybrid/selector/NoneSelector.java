/*
 * Fallback selector for requests that fit neither picture nor file. It clears intent so that
 * BaseSelector.start answers the page with null straight away, and any activity result also
 * delivers null.
 */
package us.zoom.libtools.hybrid.selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.PermissionHelper;

final class NoneSelector extends BaseSelector {

    public NoneSelector(PermissionHelper permissionHelper) {
        super(permissionHelper);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        deliverResult(null);
    }

    @Override
    public void start(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        intent = null;
        super.start(fragment, valueCallback, fileChooserParams);
    }

    @Override
    public Type getType() {
        // IllEGAL is the factory's default type, so this instance is cached under it.
        return Type.IllEGAL;
    }
}
