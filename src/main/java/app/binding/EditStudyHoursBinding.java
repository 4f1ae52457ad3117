/*
 * Holds typed, public references to the edit-study-hours sheet's root, its two buttons, the
 * description block with its text, and the hour field. The constructor only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

import app.studyplan.EditStudyHoursBindingInflater;

/**
 * Binding of fragment_bottom_sheet_edit_study_hours (edit study hours sheet), built by
 * EditStudyHoursBindingInflater.
 */
public final class EditStudyHoursBinding implements ViewBinding {
  /**
   * The public root, which is also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnSave;

  @NonNull
  public final ConstraintLayout clStudyDesc;

  /**
   * This is an AutoCompleteTextView, so it can show a dropdown of suggestions once it is given an
   * adapter, as well as take typed input.
   */
  @NonNull
  public final AutoCompleteTextView tvHourValue;

  @NonNull
  public final TextView tvStudyDesc;

  public EditStudyHoursBinding(@NonNull ConstraintLayout rootView, @NonNull MedAceButton btnCancel,
      @NonNull MedAceButton btnSave, @NonNull ConstraintLayout clStudyDesc,
      @NonNull AutoCompleteTextView tvHourValue, @NonNull TextView tvStudyDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clStudyDesc = clStudyDesc;
    this.tvHourValue = tvHourValue;
    this.tvStudyDesc = tvStudyDesc;
  }

  /**
   * getRoot is declared to return ConstraintLayout instead of View, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link EditStudyHoursBindingInflater}, which looks up every view. */
  @NonNull
  public static EditStudyHoursBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent and attachToParent are passed on unchanged; what a null parent does depends on
    // EditStudyHoursBindingInflater.
    return EditStudyHoursBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
