/*
 * View binding for fragment_base_list. inflate creates the view tree and hands it to bind. bind
 * finds each required child by id and builds the binding, or throws as soon as one child is
 * absent. All fields are final and set once in the constructor.
 */
package lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zentatra.medace.R;

/**
 * Binds fragment_base_list: a list under an app bar, above a content area (container) that a
 * screen may fill (the policies screen puts its web view there). recyclerView is the same list as
 * rvVerticalList.
 */
public final class FragmentBaseListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvVerticalList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  public FragmentBaseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvVerticalList,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvVerticalList = rvVerticalList;
    this.recyclerView = rvVerticalList;
    this.contentLayout = contentLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, which bind
    // needs for its cast. When attachToParent is true, the root is added to parent afterwards, and
    // a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first absent
    // view. The order appBarLayout, rv_vertical_list, content_layout, container decides which one
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_vertical_list;
      RecyclerView rvVerticalList = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // a ClassCastException.
      return new FragmentBaseListBinding((CoordinatorLayout) rootView, appBarLayout,
          rvVerticalList, contentLayout, container);
    }
    // getResourceName turns the numeric id into its full name, for example
    // "com.zentatra.medace:id/container", so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
