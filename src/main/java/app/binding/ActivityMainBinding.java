/*
 * Holds the activity's three required child views next to the root and builds them in one pass.
 * inflate reads the layout, and bind looks up each view by id and fails at once if one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zentatra.medace.R;

/**
 * Binding of activity_main: the app bar with the shared toolbar, and the host of the activity's
 * navigation graph.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialToolbar toolbar, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and any layout attributes on the root
    // element are ignored.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view, checked in the order app bar, toolbar, host.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, appBar, toolbar, navHostFragment);
    }
    // getResourceName gives the package-qualified name, for example one ending in id/toolbar, so
    // the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
