/*
 * Holds the views of the study plan introduction sheet under a constraint layout root: a
 * get-started button, a back icon and two list texts, with btnNext and btnClose as second names
 * for the button and the icon. bind builds the binding from an already inflated root by looking up
 * each child id in turn. inflate instead hands the whole job to
 * FragmentBottomSheetStudyPlanBindingInflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.studyplan.FragmentBottomSheetStudyPlanBindingInflater;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

/**
 * Binding of fragment_bottom_sheet_study_plan (study plan introduction sheet), built by
 * FragmentBottomSheetStudyPlanBindingInflater. btnNext is the get-started button and btnClose the
 * back icon, under the names the sheet reads.
 */
public final class FragmentBottomSheetStudyPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnGetStarted;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBenefitsList;

  @NonNull
  public final TextView tvWhoCanUseList;

  /** The same object as {@link #btnGetStarted}, under the name other callers use. */
  @NonNull
  public final MedAceButton btnNext;

  /** The same object as {@link #ivBack}, under the name other callers use. */
  @NonNull
  public final ImageView btnClose;

  public FragmentBottomSheetStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnGetStarted, @NonNull ImageView ivBack,
      @NonNull TextView tvBenefitsList, @NonNull TextView tvWhoCanUseList) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.ivBack = ivBack;
    this.tvBenefitsList = tvBenefitsList;
    this.tvWhoCanUseList = tvWhoCanUseList;
    this.btnNext = btnGetStarted;
    this.btnClose = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetStudyPlanBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed and the message can name it.
    int id;
    missingId: {
      id = R.id.btnGetStarted;
      MedAceButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first missing view. For example, if
      // btnGetStarted and ivBack are found but tvBenefitsList is not, id ends as
      // R.id.tvBenefitsList and the tvWhoCanUseList lookup never runs.
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBenefitsList;
      TextView tvBenefitsList = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsList == null) {
        break missingId;
      }

      id = R.id.tvWhoCanUseList;
      TextView tvWhoCanUseList = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoCanUseList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so bind suits only a root of that
      // type; a root of another type throws ClassCastException here.
      return new FragmentBottomSheetStudyPlanBinding((ConstraintLayout) rootView, btnGetStarted,
          ivBack, tvBenefitsList, tvWhoCanUseList);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates through {@link FragmentBottomSheetStudyPlanBindingInflater}. */
  @NonNull
  public static FragmentBottomSheetStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Obtains the inflater through INSTANCE.getInstance() and forwards the three arguments
    // unchanged, returning the binding it builds.
    return FragmentBottomSheetStudyPlanBindingInflater.INSTANCE.getInstance()
        .invoke(inflater, parent, attachToParent);
  }
}
