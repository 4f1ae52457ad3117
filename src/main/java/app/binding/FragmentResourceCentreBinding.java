/*
 * Holds the two views of fragment_resource_centre, the tab strip and the list. The inflate
 * overloads end in the three-argument version, which inflates the layout and passes it to bind.
 * bind looks up both views by ID and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.zentatra.medace.R;

/**
 * Binds fragment_resource_centre: the resource-type tabs over the resource list of a BS topic. Built by ResourceCentreBindingInflater.
 */
public final class FragmentResourceCentreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views without checking them; bind is what guarantees that both were found.
   */
  public FragmentResourceCentreBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentResourceCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach off so the layout root, not the parent, comes back; attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_resource_centre, parent, false);
    // A null parent makes attachToParent have no effect.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceCentreBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failed lookup leaves the missing view's ID here for the
    // message.
    int id;
    missingId: {
      id = R.id.resource_centre_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.rv_resources;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentResourceCentreBinding((ConstraintLayout) rootView, tabLayout, recyclerView);
    }
    // Gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
