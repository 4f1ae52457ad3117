/*
 * Inflates the item_student_support layout and keeps its root, a hidden ConstraintLayout, a card,
 * a plus icon, a link text and heading and description texts. The two-argument inflate casts the
 * root first. It then checks seven children in a fixed order and throws on the first one missing.
 * The other overloads delegate to it, and the three-argument one may attach the result.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaLinItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final CardView cvTorvaLin;

  /**
   * Filled from the child with id clhiddenView.
   */
  public final ConstraintLayout layoutHidden;

  public final ImageView ivPlus;

  public final TextView tvLink;

  /**
   * Filled from id tvstudentDescription, whose lowercase s differs from the field name.
   */
  public final TextView tvStudentDescription;

  public final TextView tvStudentHeading;

  /**
   * The parameter order differs from the field list: layoutHidden comes before cvTorvaLin,
   * and heading comes before description. Pass arguments in this order.
   */
  public TorvaLinItemBinding(ConstraintLayout rootLayout,
      ConstraintLayout layoutHidden, CardView cvTorvaLin,
      ImageView ivPlus, TextView tvLink, TextView tvStudentHeading,
      TextView tvStudentDescription) {
    this.rootLayout = rootLayout;
    this.layoutHidden = layoutHidden;
    this.cvTorvaLin = cvTorvaLin;
    this.ivPlus = ivPlus;
    this.tvLink = tvLink;
    this.tvStudentHeading = tvStudentHeading;
    this.tvStudentDescription = tvStudentDescription;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TorvaLinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout parameters are applied.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static TorvaLinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    TorvaLinItemBinding binding = inflate(inflater, parent);
    // Attaches only when asked and given a parent; a true flag with a null parent is ignored
    // without error.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static TorvaLinItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_student_support, parent, false);
    // The cast runs before the lookups, so a root of another type throws ClassCastException before
    // any missing-view check.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // clTorvaLin is only checked for presence and is not stored. Its absence still makes
      // inflation throw.
      id = R.id.clTorvaLin;
      ConstraintLayout clTorvaLin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTorvaLin == null) {
        break missingId;
      }

      id = R.id.clhiddenView;
      ConstraintLayout clhiddenView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clhiddenView == null) {
        break missingId;
      }

      id = R.id.cvTorvaLin;
      CardView cvTorvaLin = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvTorvaLin == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvStudentHeading;
      TextView tvStudentHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentHeading == null) {
        break missingId;
      }

      id = R.id.tvstudentDescription;
      TextView tvstudentDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvstudentDescription == null) {
        break missingId;
      }

      // The root plus the six children found after clTorvaLin fill all seven fields.
      return new TorvaLinItemBinding(layout, clhiddenView,
          cvTorvaLin, ivPlus, tvLink, tvStudentHeading, tvstudentDescription);
    }
    // For instance, if only tvLink is missing, four lookups pass and the message names
    // R.id.tvLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
