/*
 * Holds a root ConstraintLayout and a MedAceWebView passed in by the caller. The constructor is
 * its only factory here and performs no checks on either view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.webview.MedAceWebView;

public final class WebViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceWebView webView;

  public WebViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
