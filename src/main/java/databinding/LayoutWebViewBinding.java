/*
 * Wraps a layout whose root is itself the web view, so rootView and container are the same object
 * and bind needs no child lookup. The inflate overloads inflate layout_web_view, attach it if
 * asked, and pass the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

/**
 * Binds layout_web_view: a lone web view (the root itself), which the policies screen adds to its
 * container to show a policy page.
 */
public final class LayoutWebViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView container;

  public LayoutWebViewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
    this.container = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView. Any root that
    // is not a WebView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutWebViewBinding((WebView) rootView);
  }
}
