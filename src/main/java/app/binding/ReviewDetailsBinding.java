/*
 * Turns an inflated review-settings card into typed references: one LabelValueBinding per row plus
 * the title text. inflate builds layout_ct_review_details detached, attaches it on request and
 * calls bind. bind first confirms the inner container ll_ct_review_details is present, then finds
 * each row's include root in a fixed order and wraps it with LabelValueBinding.bind, and finds the
 * title last. The first missing id ends the search with a NullPointerException naming it.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binds the test-settings card of the custom-test review screen: content1 to content7 are the
 * label/value rows (number of questions, QBank, question mode, subjects, test code, test type and
 * topic category) and label the card title.
 */
public final class ReviewDetailsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LabelValueBinding content1;

  @NonNull
  public final LabelValueBinding content2;

  @NonNull
  public final LabelValueBinding content3;

  @NonNull
  public final LabelValueBinding content4;

  @NonNull
  public final LabelValueBinding content5;

  @NonNull
  public final LabelValueBinding content6;

  @NonNull
  public final LabelValueBinding content7;

  @NonNull
  public final TextView label;

  public ReviewDetailsBinding(@NonNull CardView rootView, @NonNull LabelValueBinding content1,
      @NonNull LabelValueBinding content2, @NonNull LabelValueBinding content3,
      @NonNull LabelValueBinding content4, @NonNull LabelValueBinding content5,
      @NonNull LabelValueBinding content6, @NonNull LabelValueBinding content7,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.content7 = content7;
    this.label = label;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ReviewDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false applies the root's layout_ attributes from the
    // parent, while attaching is left to the branch below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ct_review_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is only checked for presence and is not stored, yet bind still fails if it
      // is missing even though no field refers to it.
      id = R.id.ll_ct_review_details;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.include_no_questions;
      View content1View = ViewBindings.findChildViewById(rootView, id);
      if (content1View == null) {
        break missingId;
      }
      // Each row is wrapped as soon as its include is found, so rows before a missing include have
      // already gone through LabelValueBinding.bind when the exception is thrown; anything that
      // call throws passes straight out of this method.
      LabelValueBinding content1 = LabelValueBinding.bind(content1View);

      id = R.id.include_qbank;
      View content2View = ViewBindings.findChildViewById(rootView, id);
      if (content2View == null) {
        break missingId;
      }
      LabelValueBinding content2 = LabelValueBinding.bind(content2View);

      id = R.id.include_question_mode;
      View content3View = ViewBindings.findChildViewById(rootView, id);
      if (content3View == null) {
        break missingId;
      }
      LabelValueBinding content3 = LabelValueBinding.bind(content3View);

      id = R.id.include_selected_subject;
      View content4View = ViewBindings.findChildViewById(rootView, id);
      if (content4View == null) {
        break missingId;
      }
      LabelValueBinding content4 = LabelValueBinding.bind(content4View);

      id = R.id.include_test_code;
      View content5View = ViewBindings.findChildViewById(rootView, id);
      if (content5View == null) {
        break missingId;
      }
      LabelValueBinding content5 = LabelValueBinding.bind(content5View);

      id = R.id.include_test_type;
      View content6View = ViewBindings.findChildViewById(rootView, id);
      if (content6View == null) {
        break missingId;
      }
      LabelValueBinding content6 = LabelValueBinding.bind(content6View);

      id = R.id.include_topic_category;
      View content7View = ViewBindings.findChildViewById(rootView, id);
      if (content7View == null) {
        break missingId;
      }
      LabelValueBinding content7 = LabelValueBinding.bind(content7View);

      // The title is looked up last, so a card missing both a row include and tv_test_settings
      // reports the row's id.
      id = R.id.tv_test_settings;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Rows map in lookup order: content1 is include_no_questions, content2 include_qbank, on
      // through content7 include_topic_category; a root that is not a CardView makes the cast
      // throw ClassCastException.
      return new ReviewDetailsBinding((CardView) rootView, content1, content2, content3, content4,
          content5, content6, content7, label);
    }
    // getResourceName turns the numeric id into a readable name for the message, for example one
    // ending in id/include_qbank when that row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
