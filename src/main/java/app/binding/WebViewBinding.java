/*
 * Pairs a LinearLayout root with the web view inside it; with no inflate or bind method, the
 * caller supplies both views, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.webview.MedAceWebView;

public final class WebViewBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MedAceWebView webView;

    public WebViewBinding(LinearLayout rootView, MedAceWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {

        return rootView;
    }
}
