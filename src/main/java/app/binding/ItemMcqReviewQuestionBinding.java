/*
 * Binds the item_pelviren_review_qestions row layout. The two-argument inflate inflates it
 * detached from any parent, then resolves five required children one after another, each lookup
 * nested inside the success of the previous one; the first miss ends the chain with an exception
 * naming that ID. The other inflate overloads delegate to it, and the three-argument one adds the
 * finished root to the parent on request.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_pelviren_review_qestions: bookmark and status icons, question number, question
 * text and a divider line.
 */
public final class ItemMcqReviewQuestionBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    
    public final AppCompatImageView bookmarkIcon;
    
    public final AppCompatImageView statusIcon;
    
    public final AppCompatTextView mcqNumberView;
    
    public final AppCompatTextView questionView;
    
    public final View dividerView;

    /**
     * Parameter order is root, bookmark icon, status icon, number text, question text, divider;
     * the two icons and the two texts share types, so a swapped call still compiles.
     */
    public ItemMcqReviewQuestionBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootLayout = constraintLayout;
        this.bookmarkIcon = appCompatImageView;
        this.statusIcon = appCompatImageView2;
        this.mcqNumberView = appCompatTextView;
        this.questionView = appCompatTextView2;
        this.dividerView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemMcqReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemMcqReviewQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemMcqReviewQuestionBinding binding = inflate(inflater, parent);
      // The parent is touched only when one was passed and attachment was requested; otherwise the
      // caller adds the root itself.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemMcqReviewQuestionBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_pelviren_review_qestions, viewGroup, false);
        // i is updated before every lookup so the exception reports the exact child that failed.
        int i = R.id.iv_question_bookmarked;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_question_bookmarked);
        if (appCompatImageView != null) {
            i = R.id.iv_question_status;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_question_status);
            if (appCompatImageView2 != null) {
                i = R.id.tv_mcq_no;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_mcq_no);
                if (appCompatTextView != null) {
                    i = R.id.tv_question;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_question);
                    if (appCompatTextView2 != null) {
                        i = R.id.view_line;
                        // The divider is fetched as a plain View, so any view type with that ID
                        // satisfies it.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_line);
                        if (findChildViewById != null) {
                            // The root must be a ConstraintLayout; the cast runs only once all
                            // five children are found.
                            return new ItemMcqReviewQuestionBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2, findChildViewById);
                        }
                    }
                }
            }
        }
        // Example: if tv_mcq_no is absent, i was last set to that ID, so the message names it and
        // the later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
