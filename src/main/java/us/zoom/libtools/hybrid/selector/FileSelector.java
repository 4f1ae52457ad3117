/*
 * Generic file chooser: start builds the intent from the WebView's own FileChooserParams and uses
 * FILE_REQUEST. The activity result is turned back into URIs by FileChooserParams.parseResult
 * before it goes to the page's callback.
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

final class FileSelector extends BaseSelector {
    public FileSelector(PermissionHelper permissionHelper) {
        super(permissionHelper);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        deliverResult(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
    }

    @Override
    public void start(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Both fields must be set before super.start, which reads them to launch.
        intent = fileChooserParams.createIntent();
        requestCode = RequestCodes.FILE_REQUEST;
        super.start(fragment, valueCallback, fileChooserParams);
    }

    @Override
    public Type getType() {
        return Type.FILE;
    }
}
