/*
 * Binds the MCQ-of-the-day card whose root is a CardView, exposing a button, a title image and a
 * title TextView. The two-argument inflate looks up the button, then casts the root, then looks up
 * the image and the title. It returns a complete binding or throws naming the first missing ID.
 * The three-argument form attaches to a parent only after success.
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
import com.zentatra.medace.ui.common.component.MedAceButton;

import androidx.viewbinding.ViewBindings;

public final class ItemMcqOfTheDayBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MedAceButton btnMcqTryAnswering;

  @NonNull
  public final ImageView ivMcqTitleImage;

  @NonNull
  public final TextView tvMcqTitle;

  /**
   * rootView must be the inflated root itself, because getRoot returns it; the other three are its
   * descendants.
   */
  public ItemMcqOfTheDayBinding(@NonNull CardView rootView,
      @NonNull MedAceButton btnMcqTryAnswering, @NonNull ImageView ivMcqTitleImage,
      @NonNull TextView tvMcqTitle) {
    this.rootView = rootView;
    this.btnMcqTryAnswering = btnMcqTryAnswering;
    this.ivMcqTitleImage = ivMcqTitleImage;
    this.tvMcqTitle = tvMcqTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcqOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemMcqOfTheDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemMcqOfTheDayBinding binding = inflate(inflater, parent);
    // Attaching is skipped on a null parent and happens only after every lookup and the root cast
    // have succeeded.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemMcqOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated unattached; parent, if given, only shapes the root's LayoutParams.
    View rootView = inflater.inflate(R.layout.item_mcq_of_the_day, parent, false);
    int id;
    missingId: {
      id = R.id.btn_mcq_try_answering;
      MedAceButton btnMcqTryAnswering = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMcqTryAnswering == null) {
        break missingId;
      }

      // The root cast sits between lookups. If btn_mcq_try_answering is missing, the
      // NullPointerException is thrown first. If the button exists but the root is not a CardView,
      // ClassCastException is thrown before the image and title are checked.
      CardView card = (CardView) rootView;

      id = R.id.iv_mcq_title_image;
      ImageView ivMcqTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMcqTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_mcq_title;
      TextView tvMcqTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMcqTitle == null) {
        break missingId;
      }

      // card is the root cast to CardView, so it becomes rootView here.
      return new ItemMcqOfTheDayBinding(card, btnMcqTryAnswering, ivMcqTitleImage, tvMcqTitle);
    }
    // Example: with the button present and iv_mcq_title_image absent, id is
    // R.id.iv_mcq_title_image at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
