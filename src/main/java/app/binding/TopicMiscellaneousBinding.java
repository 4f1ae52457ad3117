/*
 * Inflates layout item_topic_miscellaneous and stores a single DataCard child under a
 * ConstraintLayout root, which is kept as both rootView and contentLayout. Only one id,
 * datacard_miscellaneous, is required; if it is missing, the two-argument inflate throws
 * NullPointerException naming it. The one- and three-argument overloads delegate to that form, the
 * latter attaching to parent only when asked and parent is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.DataCard;

public final class TopicMiscellaneousBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DataCard miscCard;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public TopicMiscellaneousBinding(@NonNull ConstraintLayout rootView, @NonNull DataCard miscCard,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.miscCard = miscCard;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicMiscellaneousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static TopicMiscellaneousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching after the lookup means a missing card never leaves a partial view inside parent.
    TopicMiscellaneousBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static TopicMiscellaneousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the layout's own root comes back rather than parent.
    View rootView = inflater.inflate(R.layout.item_topic_miscellaneous, parent, false);

    int id;
    missingId: {
      // With a single required id, the failure message can only name datacard_miscellaneous.
      id = R.id.datacard_miscellaneous;
      DataCard miscCard = (DataCard) ViewBindings.findChildViewById(rootView, id);
      if (miscCard == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing card is reported before a wrong root type
      // could fail here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // contentLayout fills both root slots, which is why rootView and contentLayout alias.
      return new TopicMiscellaneousBinding(contentLayout, miscCard, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
