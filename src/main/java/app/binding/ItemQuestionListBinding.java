/*
 * Binds the item_questions_list row: the two-argument inflate inflates it detached, then requires
 * the question text, the question number and a divider in that order, throwing with the first
 * missing ID. The other two inflate overloads delegate to it, one without a parent and one that
 * can attach the result.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemQuestionListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    
    public final AppCompatTextView questionView;
    
    public final AppCompatTextView questionNoView;
    
    public final View dividerView;

    /**
     * Argument order is question text, then number, then divider; both texts share a type, so a
     * swapped call still compiles.
     */
    public ItemQuestionListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootLayout = constraintLayout;
        this.questionView = appCompatTextView;
        this.questionNoView = appCompatTextView2;
        this.dividerView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemQuestionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemQuestionListBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        // Attachment happens only after every lookup has succeeded.
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemQuestionListBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_questions_list, viewGroup, false);
        // i tracks the lookup in progress; for example, if tv_question is found but tv_question_no
        // is not, the message names tv_question_no.
        int i = R.id.tv_question;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_question);
        if (appCompatTextView != null) {
            i = R.id.tv_question_no;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_question_no);
            if (appCompatTextView2 != null) {
                i = R.id.view_line;
                // Any view type with this ID is accepted as the divider.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_line);
                if (findChildViewById != null) {
                    // The root cast to ConstraintLayout happens only after all three children are
                    // found.
                    return new ItemQuestionListBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
