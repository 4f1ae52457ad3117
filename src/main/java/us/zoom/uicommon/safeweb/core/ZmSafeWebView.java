/*
 * WebView subclass with locked-down settings. Each instance gets a random id, which ZmJsClient
 * uses to route scripts to it. The view records the names of the JavaScript interfaces it adds so
 * they can all be removed together, and it tracks its last vertical scroll offset. It also holds a
 * DefaultBuilderParams that SafeWebChromeClient reads on each callback. release strips the view's
 * state and destroys it; PooledWebView overrides release to return the view to the pool instead.
 */
package us.zoom.uicommon.safeweb.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.CloseListener;
import us.zoom.proguard.FileChooserListener;
import us.zoom.proguard.FormatUtil;
import us.zoom.proguard.JsInterfaceObject;
import us.zoom.proguard.ProgressListener;
import us.zoom.proguard.WebViewHandler;
import us.zoom.uicommon.safeweb.ZmJsClient;

public class ZmSafeWebView extends WebView {
    private static final String TAG = "ZmSafeWebView";

    @Nullable
    protected String appId;
    
    @NonNull
    protected final String webViewId = UUID.randomUUID().toString();
    
    @NonNull
    private final Set<String> jsInterfaceNames = new HashSet<>();
    @NonNull
    protected DefaultBuilderParams builderParams = new DefaultBuilderParams();
    /**
     * The top offset from the last onScrollChanged call; 0 until the view first scrolls.
     */
    private int webScrollY;

    public void callJs(@NonNull String js) {
        // The whole script is written to the log.
        ZMLog.i(TAG, FormatUtil.concat("Native Call JS with message=", js));
        // The script's result is only logged; callers get no value back.
        evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                ZMLog.i(TAG, FormatUtil.concat("evaluateJavascript result =", s));
            }
        });
    }

    /**
     * Returns true only when there was history to go back to, and then goes back one step.
     */
    public boolean goBackIfPossible() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public ZmSafeWebView(@NonNull Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void release() {
        // Children, both clients, builder params, JS interfaces, cache and history are cleared
        // before destroy; after destroy the view must not be used.
        removeAllViews();
        setWebViewClient(null);
        setWebChromeClient(null);
        builderParams.clear();
        removeJsInterfaces();
        clearCache(true);
        clearHistory();
        destroy();
    }

    public void removeJsInterfaces() {
        if (!jsInterfaceNames.isEmpty()) {
            for (String jsInterfaceName : jsInterfaceNames) {
                // Null names are skipped. The set is emptied after the loop, so a second call does
                // nothing.
                if (jsInterfaceName != null) {
                    removeJavascriptInterface(jsInterfaceName);
                }
            }
            jsInterfaceNames.clear();
        }
    }

    public void configureSettings() {
        WebSettings webSettings = getSettings();
        // JavaScript starts disabled; a caller that needs scripts must enable it after this runs.
        // The pool calls this on every obtain.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Every load skips the cache, and DOM storage plus file and content access are turned off
        // below.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //安全特性
        webSettings.setDomStorageEnabled(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // This setting is static and applies to every WebView in the process. It turns on only
        // when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    public DefaultBuilderParams getBuilderParams() {
        return builderParams;
    }

    public int getWebScrollY() {
        return webScrollY;
    }

    @NonNull
    public String getWebViewId() {
        return webViewId;
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public void goBackOrForward(int steps) {
        super.goBackOrForward(steps);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stores the new top offset t, which getWebScrollY returns.
        this.webScrollY = t;
    }

    public void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    @SuppressLint("JavascriptInterface")
    public void setJsInterface(@NonNull JsInterfaceObject jsInterface) {
        String name = jsInterface.getName();
        // The name is recorded before the interface is added so that removeJsInterfaces can later
        // remove it.
        jsInterfaceNames.add(name);
        addJavascriptInterface(jsInterface, name);
    }

    public void setSafeWebChromeClient(@Nullable SafeWebChromeClient chromeClient) {
        setWebChromeClient(chromeClient);
    }

    public void setSafeWebClient(@Nullable SafeWebViewClient safeWebClient) {
        setWebViewClient(safeWebClient);
    }

    /**
     * Mutable holder for per-view listeners, the handler and the JS client. Each field is null
     * until set.
     */
    public static class DefaultBuilderParams implements BuilderParams {
        private final EnabledState enabledState = new EnabledState();
        @Nullable
        private ProgressListener progressListener;
        @Nullable
        private FileChooserListener fileChooserListener;
        @Nullable
        private CloseListener closeListener;
        @Nullable
        private WebViewHandler webViewHandler;
        @Nullable
        private ZmJsClient jsClient;

        @Override
        public EnabledState getEnabledState() {
            return enabledState;
        }

        @Override
        public void setProgressListener(ProgressListener progressListener) {
            this.progressListener = progressListener;
        }

        @Override
        public void setFileChooserListener(FileChooserListener fileChooserListener) {
            this.fileChooserListener = fileChooserListener;
        }

        @Override
        public void setCloseListener(CloseListener closeListener) {
            this.closeListener = closeListener;
        }

        @Override
        public void setWebViewHandler(@Nullable WebViewHandler webViewHandler) {
            this.webViewHandler = webViewHandler;
        }

        @Override
        public void setJsClient(ZmJsClient jsClient) {
            this.jsClient = jsClient;
        }

        /**
         * Resets the progress and file-chooser listeners, the handler and the JS client.
         * closeListener and enabledState are not touched, so a pooled view keeps them across
         * reuse.
         */
        public void clear() {
            this.progressListener = null;
            this.fileChooserListener = null;
            this.webViewHandler = null;
            this.jsClient = null;
        }

        @Nullable
        public WebViewHandler getWebViewHandler() {
            return webViewHandler;
        }

        @Nullable
        public ZmJsClient getJsClient() {
            return jsClient;
        }

        @Nullable
        public FileChooserListener getFileChooserListener() {
            return fileChooserListener;
        }

        @Nullable
        public ProgressListener getProgressListener() {
            return progressListener;
        }

        @Nullable
        public CloseListener getCloseListener() {
            return closeListener;
        }

    }

    /**
     * A mutable flag that starts false and is shared by reference through getEnabledState.
     */
    public static class EnabledState {
        private boolean enabled = false;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
