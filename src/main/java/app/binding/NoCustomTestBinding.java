/*
 * Inflates layout include_no_custom_test and stores its info icon and text in final fields on a
 * ConstraintLayout root. The three inflate overloads share one path: the one-argument form passes
 * a null parent, the three-argument form delegates and then attaches only when asked and parent is
 * non-null, and the two-argument form does the lookups. A missing ivInfo or tvCustomTest ends in a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class NoCustomTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView customTestText;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Takes the icon before the text, opposite to the field order; pass arguments by this signature.
   */
  public NoCustomTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView infoIcon,
      @NonNull TextView customTestText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.customTestText = customTestText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCustomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static NoCustomTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    NoCustomTestBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static NoCustomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the layout's own root comes back and the caller decides about
    // attaching.
    View rootView = inflater.inflate(R.layout.include_no_custom_test, parent, false);

    int id;
    missingId: {
      id = R.id.ivInfo;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The custom test banner layout uses the same tvCustomTest id; findChildViewById searches
      // only under this rootView, so each binding finds the copy in its own tree.
      id = R.id.tvCustomTest;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NoCustomTestBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
