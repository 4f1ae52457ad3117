package us.zoom.proguard;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Stands in for the meeting SDK's FileChooserListener (us.zoom.proguard, not served): takes over a
 * page's file chooser request and must answer filePathCallback (null for none).
 */
public interface FileChooserListener {
    void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
