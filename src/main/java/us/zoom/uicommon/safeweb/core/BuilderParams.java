/*
 * Contract for the per-view configuration holder: it exposes an enabled-state object and setters
 * for the progress, file-chooser and close listeners, the view handler and the JS client.
 * ZmSafeWebView.DefaultBuilderParams implements it.
 */
package us.zoom.uicommon.safeweb.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.CloseListener;
import us.zoom.proguard.FileChooserListener;
import us.zoom.proguard.ProgressListener;
import us.zoom.proguard.WebViewHandler;
import us.zoom.uicommon.safeweb.ZmJsClient;

public interface BuilderParams {

    /**
     * The implementation returns the same mutable object on every call, so changes made through it
     * persist.
     */
    @NonNull
    ZmSafeWebView.EnabledState getEnabledState();

    void setProgressListener(ProgressListener progressListener);

    void setFileChooserListener(FileChooserListener fileChooserListener);

    void setCloseListener(CloseListener closeListener);

    void setWebViewHandler(@Nullable WebViewHandler webViewHandler);

    void setJsClient(@NonNull ZmJsClient jsClient);

}
