/*
 * Inflates a sub-topic row and exposes its name and start-time text views. The two-argument
 * inflate checks both ids and throws a NullPointerException naming the first one missing. The
 * one-argument form passes a null parent, and the three-argument form attaches after the
 * two-argument form returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class TpSubTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubTopicName;

  @NonNull
  public final TextView tvSubTopicStartTime;

  public TpSubTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSubTopicName, @NonNull TextView tvSubTopicStartTime) {
    this.rootView = rootView;
    this.tvSubTopicName = tvSubTopicName;
    this.tvSubTopicStartTime = tvSubTopicStartTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params are built from the root's XML attributes.
   */
  @NonNull
  public static TpSubTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static TpSubTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    TpSubTopicItemBinding binding = inflate(inflater, parent);
    // The root is attached only if the flag is set and parent is non-null; otherwise it is
    // returned unattached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TpSubTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.tp_sub_topic_item, parent, false);
    int id;
    missingId: {
      // tv_sub_topic_name is checked first, so if both ids are missing the message names
      // tv_sub_topic_name.
      id = R.id.tv_sub_topic_name;
      TextView tvSubTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopicName == null) {
        break missingId;
      }

      id = R.id.tv_sub_topic_start_time;
      TextView tvSubTopicStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTopicStartTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TpSubTopicItemBinding((ConstraintLayout) rootView, tvSubTopicName,
          tvSubTopicStartTime);
    }
    // The message ends in the missing entry, such as id/tv_sub_topic_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
