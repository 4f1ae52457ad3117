/*
 * Inflates a student feedback card and binds the student image, rating bar and the feedback, name
 * and year texts. The inflate overloads end in the two-argument form. It inflates detached, checks
 * six child IDs in a fixed order, and returns the binding only if all are present. Otherwise it
 * throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Card showing a student's feedback along with the student's image, name, year of study
 * and rating.
 */
public final class StudentFeedbackBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Bound from the ivStudent lookup.
     */
    @NonNull
    public final ShapeableImageView studentImage;

    /**
     * Bound from the ratingbar lookup.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Bound from studentFeedBack, the feedback body.
     */
    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from yearOfStudy.
     */
    @NonNull
    public final TextView yearText;

    public StudentFeedbackBinding(@NonNull CardView rootView,
            @NonNull ShapeableImageView studentImage,
            @NonNull AppCompatRatingBar ratingBar, @NonNull TextView feedbackText,
            @NonNull TextView nameText, @NonNull TextView yearText) {
        this.rootView = rootView;
        this.studentImage = studentImage;
        this.ratingBar = ratingBar;
        this.feedbackText = feedbackText;
        this.nameText = nameText;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses a null parent, so the card's layout_ attributes wait until a container assigns
      // params.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflation is always detached. The optional addView runs only with a non-null parent and
      // attachToParent set.
      StudentFeedbackBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so rootView is the CardView root from the layout. The cast at
        // construction requires that type.
        View rootView = inflater.inflate(R.layout.include_student_feedback, parent, false);
        int id;
        // Breaking out of this block skips all later lookups and goes to the exception.
        missingId: {
            // This inner layout is required to exist but is not kept. Removing it from the layout
            // makes inflation fail even though the binding never exposes it.
            id = R.id.cl_studentFeedback;
            ConstraintLayout clStudentFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clStudentFeedback == null) {
                break missingId;
            }

            id = R.id.ivStudent;
            ShapeableImageView ivStudent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStudent == null) {
                break missingId;
            }

            id = R.id.ratingbar;
            // The cast requires the view with this ID to be an AppCompatRatingBar or subclass.
            AppCompatRatingBar ratingbar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingbar == null) {
                break missingId;
            }

            id = R.id.studentFeedBack;
            TextView studentFeedBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studentFeedBack == null) {
                break missingId;
            }

            id = R.id.studentName;
            TextView studentName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studentName == null) {
                break missingId;
            }

            id = R.id.yearOfStudy;
            TextView yearOfStudy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearOfStudy == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The arguments map ivStudent, ratingbar,
            // studentFeedBack, studentName and yearOfStudy to studentImage, ratingBar,
            // feedbackText, nameText and yearText.
            return new StudentFeedbackBinding((CardView) rootView, ivStudent, ratingbar,
                    studentFeedBack, studentName, yearOfStudy);
        }
        // For example, if studentName is absent, id holds R.id.studentName at the break and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
