/*
 * Inflates the study-plan bottom sheet and checks that its required children exist, keeping the
 * root LinearLayout, the next button, the list and the title for callers. The single inflate
 * factory inflates the layout and attaches it on request. It then looks each id up in a fixed
 * order, binding the included progress layout through ProgressLayoutBinding.bind on the way. It
 * ends by building the binding or by throwing a NullPointerException that names the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

public final class BottomSheetStudyPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MedAceButton btnNext;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  public BottomSheetStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MedAceButton btnNext, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. Attaching
    // is done by hand just below, before any child is checked, and it calls addView on parent
    // directly, so a true attachToParent needs a non-null parent.
    View rootView = inflater.inflate(R.layout.bottom_sheet_study_plan_contents, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is assigned before every lookup, so a check that breaks out of the labelled block leaves
    // it holding the failing id. When several ids are missing, only the first in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.btn_next;
      // The result is assigned to MedAceButton, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      MedAceButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // bind runs its own checks on the included layout, so a missing pbText inside it throws from
      // this call naming pbText, not progress_bar.
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root is another class fails this cast with
      // ClassCastException.
      return new BottomSheetStudyPlanBinding((LinearLayout) rootView, btnNext, rvList, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_desc gives a message
    // ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
