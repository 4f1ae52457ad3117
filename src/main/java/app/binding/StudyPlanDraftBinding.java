/*
 * Binds the item_study_plan_draft layout by inflating it, finding a continue button, an image and
 * a label by id, and keeping them with the CardView root in final fields. The two-argument inflate
 * does all the lookup. The one-argument form calls it with no parent. The three-argument form adds
 * the new root to the parent afterwards, but only when asked and when the parent is non-null. A
 * missing child stops construction with a NullPointerException naming that id's resource.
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
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

public final class StudyPlanDraftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MedAceButton btnContinue;

  @NonNull
  public final ImageView ivContinueCreateStudyPlan;

  @NonNull
  public final TextView tvContinueCreateStudyPlanLabel;

  public StudyPlanDraftBinding(@NonNull CardView rootView, @NonNull MedAceButton btnContinue,
      @NonNull ImageView ivContinueCreateStudyPlan,
      @NonNull TextView tvContinueCreateStudyPlanLabel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivContinueCreateStudyPlan = ivContinueCreateStudyPlan;
    this.tvContinueCreateStudyPlanLabel = tvContinueCreateStudyPlanLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StudyPlanDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StudyPlanDraftBinding binding = inflate(inflater, parent);
    // Passing true with a null parent adds nothing and still returns the unattached binding.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static StudyPlanDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters; attaching
    // is left to the three-argument form.
    View root = inflater.inflate(R.layout.item_study_plan_draft, parent, false);
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.btnContinue;
      MedAceButton btnContinue = (MedAceButton) ViewBindings.findChildViewById(root, id);
      if (btnContinue == null) {
        break missingId;
      }

      CardView cardRoot = (CardView) root;

      id = R.id.iv_continue_create_study_plan;
      ImageView ivContinueCreateStudyPlan = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivContinueCreateStudyPlan == null) {
        break missingId;
      }

      id = R.id.tv_continue_create_study_plan_label;
      TextView tvContinueCreateStudyPlanLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContinueCreateStudyPlanLabel == null) {
        break missingId;
      }

      return new StudyPlanDraftBinding(cardRoot, btnContinue, ivContinueCreateStudyPlan,
          tvContinueCreateStudyPlanLabel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
