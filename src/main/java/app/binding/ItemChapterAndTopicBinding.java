/*
 * Binds a chapter/topic row whose root is a LinearLayout, exposing a divider View and a name
 * TextView. contentLayout and rootView end up as the very same object, the root cast once. The
 * two-argument inflate requires the divider and the name view, in that order, and throws naming
 * the first one missing. The three-argument form attaches the root to a parent only after the
 * binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChapterAndTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvItemName;

  /**
   * The divider comes first here, unlike the field order, so callers building this directly must
   * pass the View before the two LinearLayouts.
   */
  public ItemChapterAndTopicBinding(@NonNull View divider, @NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterAndTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemChapterAndTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemChapterAndTopicBinding binding = inflate(inflater, parent);
    // Parent stays untouched unless attachToParent is true and parent is non-null, and even then
    // only once both lookups have passed.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemChapterAndTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_chapter_and_topic, parent, false);
    // findChildViewById searches below the root, not the root itself, so the root is taken by a
    // cast. The cast runs before any lookup, meaning a non-LinearLayout root throws
    // ClassCastException rather than the missing-view NullPointerException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and contentLayout, so a change made
      // through either field shows on the other.
      return new ItemChapterAndTopicBinding(divider, (LinearLayout) rootView, contentLayout,
          tvItemName);
    }
    // Example: with divider present and tvItemName missing, id holds R.id.tvItemName when the
    // block breaks, so the message names tvItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
