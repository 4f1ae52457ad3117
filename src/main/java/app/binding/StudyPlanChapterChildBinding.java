/*
 * Binds item_study_plan_chapter_content_child, a ConstraintLayout row with a title, an edit icon,
 * date and time labels, a prompt to set them, a border view and a constraint Group. The inflate
 * overloads all end in the two-argument form, which inflates detached and resolves seven children
 * in a fixed order. It then builds the binding or throws naming the first missing id, and the
 * three-argument form may afterwards attach the root.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class StudyPlanChapterChildBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, and the
   * layout decides which views those are.
   */
  @NonNull
  public final Group selectedDateGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSetDateTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget with the id view_border satisfies the lookup.
   */
  @NonNull
  public final View viewBorder;

  public StudyPlanChapterChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull Group selectedDateGroup, @NonNull TextView tvDate, @NonNull TextView tvSetDateTime,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.selectedDateGroup = selectedDateGroup;
    this.tvDate = tvDate;
    this.tvSetDateTime = tvSetDateTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static StudyPlanChapterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    StudyPlanChapterChildBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static StudyPlanChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the inflater returns this layout's own root rather than parent,
    // which the ConstraintLayout cast below relies on.
    View rootView = inflater.inflate(R.layout.item_study_plan_chapter_content_child, parent, false);
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The Group is found by id like any child, so it must carry selected_date_group in the
      // layout, or binding fails before the date and time labels are checked.
      id = R.id.selected_date_group;
      Group selectedDateGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (selectedDateGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_set_date_time;
      TextView tvSetDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetDateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      return new StudyPlanChapterChildBinding((ConstraintLayout) rootView, ivEdit,
          selectedDateGroup, tvDate, tvSetDateTime, tvTime, tvTitle, viewBorder);
    }
    // Reached only by a break, with id holding the first failed lookup; for example it reports
    // iv_edit if the edit icon is absent, even when later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
