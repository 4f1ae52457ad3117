/*
 * Binds a question-and-answer row from layout item_wb_test, whose root is a ConstraintLayout. It
 * exposes an answer input, a reveal Group, question and answer images, four AppCompatTextViews and
 * a line View. The two-argument inflate requires twelve child IDs in a fixed order: two Barriers,
 * the stored views, and txtAnswerH, which must exist but is not stored. Any missing ID stops
 * inflation with a NullPointerException naming it. The three-argument form attaches the root to a
 * parent only after the binding is built, and the one-argument form passes a null parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemQuavaTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtAnswer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding or
   * showing this one toggles that whole set of views together.
   */
  @NonNull
  public final Group groupRevealAnswer;

  @NonNull
  public final AppCompatImageView ivAnswer;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatTextView txtAnswer;

  @NonNull
  public final AppCompatTextView txtAnswerV;

  @NonNull
  public final AppCompatTextView txtQuestion;

  @NonNull
  public final AppCompatTextView txtQuestionNo;

  @NonNull
  public final View viewLine;

  /**
   * Four AppCompatTextView parameters and two AppCompatImageView parameters sit next to each
   * other, so a mis-ordered call still compiles and binds text or images to the wrong views.
   */
  public ItemQuavaTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtAnswer, @NonNull Group groupRevealAnswer,
      @NonNull AppCompatImageView ivAnswer, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatTextView txtAnswer, @NonNull AppCompatTextView txtAnswerV,
      @NonNull AppCompatTextView txtQuestion, @NonNull AppCompatTextView txtQuestionNo,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
    this.groupRevealAnswer = groupRevealAnswer;
    this.ivAnswer = ivAnswer;
    this.ivQuestion = ivQuestion;
    this.txtAnswer = txtAnswer;
    this.txtAnswerV = txtAnswerV;
    this.txtQuestion = txtQuestion;
    this.txtQuestionNo = txtQuestionNo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuavaTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemQuavaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemQuavaTixBinding binding = inflate(inflater, parent);
    // The add runs only once all twelve lookups have passed and a non-null parent was asked for,
    // so a failed inflate never leaves a partial row in parent.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemQuavaTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout inflated is item_wb_test; the IDs looked up below must all exist in that layout
    // for inflation to succeed.
    View rootView = inflater.inflate(R.layout.item_wb_test, parent, false);
    int id;
    // Order matters for error reporting: barrie_question, barrier_answer, edtAnswer,
    // groupRevealAnswer, ivAnswer, ivQuestion, txtAnswer, txtAnswerH, txtAnswerV, txtQuestion,
    // txtQuestionNo, viewLine. id is reassigned before each lookup, so it always names the view
    // being checked.
    missingId: {
      // Both Barriers are required only for presence: either one being absent throws, but neither
      // becomes a field.
      id = R.id.barrie_question;
      Barrier barrieQuestion = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrieQuestion == null) {
        break missingId;
      }

      id = R.id.barrier_answer;
      Barrier barrierAnswer = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierAnswer == null) {
        break missingId;
      }

      id = R.id.edtAnswer;
      AppCompatEditText edtAnswer = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.groupRevealAnswer;
      Group groupRevealAnswer = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRevealAnswer == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      AppCompatImageView ivAnswer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      AppCompatImageView ivQuestion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      AppCompatTextView txtAnswer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      // txtAnswerH is checked and must exist, but it is not passed to the constructor; only
      // txtAnswerV is kept.
      id = R.id.txtAnswerH;
      AppCompatTextView txtAnswerH = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerH == null) {
        break missingId;
      }

      id = R.id.txtAnswerV;
      AppCompatTextView txtAnswerV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerV == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      AppCompatTextView txtQuestion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtQuestionNo;
      AppCompatTextView txtQuestionNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionNo == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly; the cast to ConstraintLayout is the last
      // check and throws ClassCastException if the root has another type.
      return new ItemQuavaTixBinding((ConstraintLayout) rootView, edtAnswer, groupRevealAnswer,
          ivAnswer, ivQuestion, txtAnswer, txtAnswerV, txtQuestion, txtQuestionNo, viewLine);
    }
    // Example: if ivAnswer is missing, the first four lookups pass, the fifth returns null, id is
    // R.id.ivAnswer, and the message names ivAnswer even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
