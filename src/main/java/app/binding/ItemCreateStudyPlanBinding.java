/*
 * Inflates the create-study-plan list item and exposes its root and its study-plan button. The
 * one-argument inflate passes a null parent, and the three-argument form calls the two-argument
 * form and attaches afterwards. The two-argument form does the inflating and the required-view
 * checks, throwing a NullPointerException that names the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceTextView;

public final class ItemCreateStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnStudyPlan;

  public ItemCreateStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnStudyPlan) {
    this.rootView = rootView;
    this.btnStudyPlan = btnStudyPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root gets no
   * params from its XML layout attributes.
   */
  @NonNull
  public static ItemCreateStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemCreateStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemCreateStudyPlanBinding binding = inflate(inflater, parent);
    // The parent != null test means a true flag with a null parent returns an unattached binding
    // instead of failing. Attaching happens only after every required view was found.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemCreateStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // false leaves attaching to the caller; a given parent only supplies layout params.
    View rootView = inflater.inflate(R.layout.item_create_study_plan, parent, false);
    // Each lookup first stores its id here, so on a break this names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_study_plan;
      MedAceButton btnStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyPlan == null) {
        break missingId;
      }

      // Every id from here on must also be found for inflation to succeed. The first absent one,
      // in this order, is the one named in the exception.
      id = R.id.cv_study;
      CardView cvStudy = ViewBindings.findChildViewById(rootView, id);
      if (cvStudy == null) {
        break missingId;
      }

      id = R.id.img_study;
      ImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.tv_perfect_study_plan;
      TextView tvPerfectStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_personalized_study_plan;
      TextView tvPersonalizedStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizedStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_study_plan;
      MedAceTextView tvStudyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlan == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCreateStudyPlanBinding((ConstraintLayout) rootView, btnStudyPlan);
    }
    // A missing img_study, for example, yields a message ending in id/img_study.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
