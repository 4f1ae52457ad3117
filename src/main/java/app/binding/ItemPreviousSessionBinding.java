/*
 * Inflates a previous-session list item and exposes its root FrameLayout and the SessionCard
 * inside it. The two-argument inflate throws a NullPointerException naming session_card when that
 * card is absent; the other two overloads delegate to it, passing a null parent or attaching
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.SessionCard;

public final class ItemPreviousSessionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SessionCard sessionCard;

  public ItemPreviousSessionBinding(@NonNull FrameLayout rootView,
      @NonNull SessionCard sessionCard) {
    this.rootView = rootView;
    this.sessionCard = sessionCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without layout params from its XML attributes.
   */
  @NonNull
  public static ItemPreviousSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemPreviousSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemPreviousSessionBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      // A true flag with a null parent skips attaching instead of failing.
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemPreviousSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_previous_session, parent, false);
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when session_card is present.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.session_card;
      // A view with this id that is not a SessionCard throws ClassCastException at this
      // assignment.
      SessionCard sessionCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionCard == null) {
        break missingId;
      }

      return new ItemPreviousSessionBinding(layout, sessionCard);
    }
    // A missing card yields a message ending in id/session_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
