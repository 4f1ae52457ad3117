/*
 * Inflates a study-plan item layout for a selected subject and binds its edit icon, content layout
 * and subject text. The inflate overloads funnel into the two-argument form. That form inflates
 * detached, verifies five child IDs in order, and returns the binding only when all exist;
 * otherwise it throws naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedSubjectStudyPlanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subject;

    public SelectedSubjectStudyPlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView editIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView subject) {
        this.rootView = rootView;
        this.editIcon = editIcon;
        this.contentLayout = contentLayout;
        this.subject = subject;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedSubjectStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the root's layout_ attributes are not applied until a container
      // assigns params.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static SelectedSubjectStudyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflation happens detached; attachment is a separate, optional addView on a non-null
      // parent.
      SelectedSubjectStudyPlanBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static SelectedSubjectStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated with attachToRoot false, so rootView is the layout's own root. The
        // ConstraintLayout casts rely on that.
        View rootView = inflater.inflate(R.layout.item_selected_subject_study_plan, parent, false);
        int id;
        // A break anywhere inside jumps to the exception and skips the remaining lookups.
        missingId: {
            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            // The selected icon, subject tag and vertical barrier must be present but are not
            // passed to the binding.
            id = R.id.iv_selected;
            ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // Not looked up by ID. It is the root itself, so contentLayout and rootView refer to
            // the same object.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_subject;
            TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tv_subject_tag;
            TextView tvSubjectTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectTag == null) {
                break missingId;
            }

            id = R.id.vertical_barrier;
            Barrier verticalBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (verticalBarrier == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. For example, a missing tv_subject_tag
            // breaks out with id set to R.id.tv_subject_tag even though that view is never stored.
            return new SelectedSubjectStudyPlanBinding((ConstraintLayout) rootView, ivEdit,
                    contentLayout, tvSubject);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
