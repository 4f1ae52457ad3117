/*
 * Holds the two lists of the Learn tab, courses above programs, under a linear layout root. Unlike
 * the delegating bindings, this one inflates R.layout.fragment_learn itself. Every inflate
 * overload ends in the three-argument form, which calls bind. bind is the only path to the private
 * constructor, so an instance exists only once both lists were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds fragment_learn: the course list above the program list of the BS Learn tab.
 */
public final class FragmentLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView coursesRecyclerView;

  @NonNull
  public final RecyclerView programsRecyclerView;

  private FragmentLearnBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView coursesRecyclerView, @NonNull RecyclerView programsRecyclerView) {
    this.rootView = rootView;
    this.coursesRecyclerView = coursesRecyclerView;
    this.programsRecyclerView = programsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off and then adds the root to the parent by hand. This way the
    // returned view is the layout root itself, not the parent that LayoutInflater returns when
    // attaching. With a null parent nothing is added.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on the first missing list, leaving id on that list's id for the
    // exception message. courses_recycler_view is checked before programs_recycler_view.
    missingId: {
      id = R.id.courses_recycler_view;
      RecyclerView coursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerView == null) {
        break missingId;
      }
      id = R.id.programs_recycler_view;
      RecyclerView programsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programsRecyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without a check, so bind expects a view inflated from this
      // layout.
      return new FragmentLearnBinding((LinearLayout) rootView, coursesRecyclerView, programsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
