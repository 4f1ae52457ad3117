/*
 * Inflates a target-students list item and exposes its root LinearLayoutCompat and its feedback
 * text view. The two-argument inflate does the work and throws a NullPointerException naming
 * tv_feedback_report if that view is absent. The other overloads call it, with a null parent or
 * followed by an attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class ItemTargetStudentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvFeedbackReport;

  public ItemTargetStudentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvFeedbackReport) {
    this.rootView = rootView;
    this.tvFeedbackReport = tvFeedbackReport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout attributes are not turned into layout params.
   */
  @NonNull
  public static ItemTargetStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemTargetStudentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemTargetStudentsBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      // Attaching needs both the flag and a non-null parent; otherwise the binding comes back
      // unattached.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemTargetStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_target_students, parent, false);
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another class throws ClassCastException even
      // when tv_feedback_report exists.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.tv_feedback_report;
      // Any TextView or subclass with this id is accepted.
      TextView tvFeedbackReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReport == null) {
        break missingId;
      }

      return new ItemTargetStudentsBinding(layout, tvFeedbackReport);
    }
    // The message ends in id/tv_feedback_report, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
