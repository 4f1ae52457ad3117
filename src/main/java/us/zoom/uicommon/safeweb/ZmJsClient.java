/*
 * Sends JavaScript from native code into ZmSafeWebView instances. A JsMessage is turned into a
 * JsCommand by JsCommandBuilder. If the command is valid, its script runs on the web view it names
 * by id, or otherwise on the most recently attached view. Views are registered by attachWebView
 * and kept in a map keyed by their id. When built with a LifecycleOwner, the client observes that
 * lifecycle and drops every view reference on ON_DESTROY. Instances come only from
 * JsClientBuilder, which supplies default request and response factories.
 */
package us.zoom.uicommon.safeweb;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.DefaultJsRequestFactory;
import us.zoom.proguard.DefaultJsResponseFactory;
import us.zoom.proguard.JsCommand;
import us.zoom.proguard.JsCommandBuilder;
import us.zoom.proguard.JsMessage;
import us.zoom.proguard.JsRequestFactory;
import us.zoom.proguard.JsResponseFactory;
import us.zoom.uicommon.safeweb.core.ZmSafeWebView;

public final class ZmJsClient implements LifecycleEventObserver {
    private static final String TAG = "ZmJsClient";
    /**
     * Maps each web view's id to its view. Entries are added by attachWebView and removed by
     * removeWebView or release.
     */
    private final Map<String, ZmSafeWebView> webViewMap = new HashMap<>();
    private final JsRequestFactory requestFactory;
    private final JsResponseFactory responseFactory;
    /**
     * The last attached view, used as the target when a command carries no web view id.
     */
    private ZmSafeWebView currentWebView;
    private LifecycleOwner lifecycleOwner;

    public void attachWebView(@NonNull ZmSafeWebView webView,  @Nullable JsMessage jsMessage) {
        // An attached view becomes the current target even if it was registered before; the map
        // entry for its id is overwritten.
        this.currentWebView = webView;
        webViewMap.put(webView.getWebViewId(), webView);
        // The message may be null; JsCommandBuilder decides whether that yields a valid command,
        // and an invalid one is dropped.
        dispatchMessage(jsMessage);
    }

    public JsRequestFactory getRequestFactory() {
        return requestFactory;
    }

    private ZmJsClient(JsClientBuilder builder) {
        super();
        this.requestFactory = JsClientBuilder.getRequestFactory(builder);
        this.responseFactory = JsClientBuilder.getResponseFactory(builder);
        this.lifecycleOwner = JsClientBuilder.getLifecycleOwner(builder);
        // Without a lifecycle owner, release is never called, so views stay in the map until
        // removeWebView removes them.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    private JsCommandBuilder createCommandBuilder(@Nullable JsMessage jsMessage) {
        return new JsCommandBuilder(this, jsMessage);
    }

    public void dispatchMessage(@Nullable JsMessage jsMessage) {
        JsCommand jsCommand = createCommandBuilder(jsMessage).build();
        // Invalid commands are dropped without any log.
        if (jsCommand.isValid()) {
            executeCommand(jsCommand);
        }
    }

    public void executeCommand(JsCommand jsCommand) {
        executeCommandOn(null, jsCommand);
    }

    /**
     * The target is chosen in this order: the explicit webView argument; otherwise the map entry
     * for the command's id; otherwise, only when the command has no id, currentWebView. For
     * example, a command naming an id that was removed logs an error and runs nowhere; it does not
     * fall back to the current view.
     */
    public void executeCommandOn(@Nullable ZmSafeWebView webView, @NonNull JsCommand jsCommand) {
        if (webView == null) {
            String webViewId = jsCommand.getWebViewId();
            if (webViewId == null) {
                webView = currentWebView;
            } else {
                webView = webViewMap.get(webViewId);
            }
            if (webView == null) {
                ZMLog.e(TAG, "ZmSafeWebView is null");
                return;
            }
        }
        String webJs = jsCommand.getWebJs();
        // A command that resolves a view but has no script logs an error and does nothing.
        if (webJs == null) {
            ZMLog.e(TAG, "webJs is null");
            return;
        }
        webView.callJs(webJs);
    }

    public void removeWebView(String webViewId) {
        ZmSafeWebView webView = webViewMap.remove(webViewId);
        // An id that isn't in the map changes nothing. The current target is cleared only when it
        // is the view just removed.
        if (webView != null) {
            if (currentWebView != null && TextUtils.equals(webViewId, currentWebView.getWebViewId())) {
                currentWebView = null;
            }
        }
    }

    /**
     * Clears every view reference and stops observing. Setting lifecycleOwner to null makes a
     * later release skip the observer step.
     */
    private void release() {
        this.currentWebView = null;
        this.webViewMap.clear();
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            lifecycleOwner = null;
        }
    }

    public JsResponseFactory getResponseFactory() {
        return responseFactory;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY triggers any work; every other event is ignored.
        switch (event) {
            case ON_DESTROY:
                release();
                break;
            case ON_ANY:
            case ON_CREATE:
            case ON_START:
            case ON_RESUME:
            case ON_PAUSE:
            case ON_STOP:
            default:
                break;
        }
    }

    /**
     * Both factories default to the library's defaults, and the lifecycle owner defaults to null.
     * The setters store any value, null included, without checks.
     */
    public static class JsClientBuilder {
        private JsRequestFactory requestFactory = new DefaultJsRequestFactory();
        private JsResponseFactory responseFactory = new DefaultJsResponseFactory();
        private LifecycleOwner lifecycleOwner;

        public JsClientBuilder setRequestFactory(JsRequestFactory requestFactory) {
            this.requestFactory = requestFactory;
            return this;
        }

        public JsClientBuilder setResponseFactory(JsResponseFactory responseFactory) {
            this.responseFactory = responseFactory;
            return this;
        }

        public JsClientBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public ZmJsClient build() {
            return new ZmJsClient(this);
        }

        /**
         * These static accessors let the private ZmJsClient constructor read the builder's private
         * fields.
         */
        private static JsRequestFactory getRequestFactory(JsClientBuilder builder) {
            return builder.requestFactory;
        }

        private static JsResponseFactory getResponseFactory(JsClientBuilder builder) {
            return builder.responseFactory;
        }

        private static LifecycleOwner getLifecycleOwner(JsClientBuilder builder) {
            return builder.lifecycleOwner;
        }

    }
}
