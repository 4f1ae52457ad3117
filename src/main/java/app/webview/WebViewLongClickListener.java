/*
 * Swallows long presses: returning true reports each long click as handled, and the listener does
 * nothing else.
 */
package app.webview;

import android.view.View;

import com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView;

public final class WebViewLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int defaultFlag = MedAceSimpleWebView.defaultFlag;
        return true;
    }
}
