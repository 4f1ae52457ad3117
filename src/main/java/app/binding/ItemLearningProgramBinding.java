/*
 * Binds a learning-program card whose root is a CardView, exposing an image and two TextViews. The
 * root is cast to CardView once, and that single object is stored in both rootView and card. The
 * two-argument inflate requires the image, the description and the title, in that order, and
 * throws naming the first one missing. The one-argument form passes a null parent. The
 * three-argument form attaches to a parent only after the binding is complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLearningProgramBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * card refers to the same CardView as rootView, so styling set through card applies to the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView learningImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemLearningProgramBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView learningImage, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.learningImage = learningImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearningProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemLearningProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemLearningProgramBinding binding = inflate(inflater, parent);
    // Adding to parent waits until all lookups succeed, so a failed inflate leaves parent
    // unchanged. A null parent is never attached to.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemLearningProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_learning_program, parent, false);
    // The cast happens before any lookup, so a root of another type throws ClassCastException at
    // once, before any missing-ID check is reached.
    CardView card = (CardView) rootView;

    int id;
    // Lookup order is learning_image, then tv_desc, then tv_title; the first null breaks out with
    // id still pointing at that view.
    missingId: {
      id = R.id.learning_image;
      ImageView learningImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (learningImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here repeats the one on the earlier line and yields the same object passed as
      // card.
      return new ItemLearningProgramBinding((CardView) rootView, card, learningImage, tvDesc,
          tvTitle);
    }
    // Example: if only tv_title is absent, the first two lookups pass and the exception message
    // names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
