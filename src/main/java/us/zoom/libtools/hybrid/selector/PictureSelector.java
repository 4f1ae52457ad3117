/*
 * Image picker: start builds an ACTION_PICK intent over external image media, passes the page's
 * accept types as EXTRA_MIME_TYPES and uses PICTURE_REQUEST. onActivityResult reads only the
 * single URI in the returned data and wraps it in a one-element array.
 */
package us.zoom.libtools.hybrid.selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.proguard.PermissionHelper;

final class PictureSelector extends BaseSelector {
    public PictureSelector(PermissionHelper permissionHelper) {
        super(permissionHelper);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled pick or missing data gives the callback null, not an empty array.
        Uri result = data == null ? null : data.getData();
        Uri[] results = null;
        if (result != null) {
            results = new Uri[]{result};
        }
        deliverResult(results);
    }

    @Override
    public void start(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
        // Set before super.start, which launches with this code.
        requestCode = RequestCodes.PICTURE_REQUEST;
        super.start(fragment, valueCallback, fileChooserParams);
    }

    @Override
    public Type getType() {
        return IInerSelector.Type.PICTURE;
    }
}
