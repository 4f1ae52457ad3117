/*
 * Contract for selectors that serve a WebView file-chooser request: start begins picking, getType
 * keys the factory's cache, and RequestCodes keeps the permission request apart from the two
 * chooser launches.
 */
package us.zoom.libtools.hybrid.selector;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import us.zoom.proguard.ISelectorHandler;

public interface IInerSelector extends ISelectorHandler {
    void start(Fragment fragment, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);

    Type getType();

    enum Type {
        IllEGAL,
        PICTURE,
        FILE
    }

    class RequestCodes {
        public static final int PERMISSION_REQUEST = 4353;
        public static final int PICTURE_REQUEST = 100008;
        public static final int FILE_REQUEST = 100009;
    }
}
