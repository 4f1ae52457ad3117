/*
 * Inflates or binds the test timer header and keeps typed references to the close icon, the
 * question-grid icon, the timer text and the title text. bind checks four ids in order and throws
 * an exception naming the first one that is absent; SubjectiveBinding.bind calls it on the toolbar
 * include. innerLayout and extraView are second names set from the same arguments as ivClose and
 * ivQuestions.
 */
package app.binding;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * Binding of layout_test_timer_header as the subjective test uses it: close (also innerLayout),
 * progress title, timer and the question-grid icon (also extraView).
 */
public final class SubjectiveHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestions;

  @NonNull
  public final AppCompatTextView txtTimer;

  /**
   * This view is looked up by the id txt_title, which differs from the field name.
   */
  @NonNull
  public final TextView titleText;

  /** The same object as {@link #ivClose}, under the name other callers use. */
  @NonNull
  public final ImageView innerLayout;

  /** The same object as {@link #ivQuestions}, under the name other callers use. */
  @NonNull
  public final ImageView extraView;

  /**
   * This constructor is public, so callers may build a header from views they found themselves.
   * The aliases are filled here from the same arguments and are not looked up again.
   */
  public SubjectiveHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQuestions, @NonNull AppCompatTextView txtTimer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQuestions = ivQuestions;
    this.txtTimer = txtTimer;
    this.titleText = titleText;
    this.innerLayout = ivClose;
    this.extraView = ivQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SubjectiveHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The header is inflated with attachToParent false so the returned root is this header and not
    // the parent. addView attaches it afterwards, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_test_timer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every id is set before its search, so after a break id names the missing view, for example
    // txt_timer when the timer text is absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQuestions;
      ImageView ivQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      AppCompatTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header root is not a ConstraintLayout; it runs
      // only after all four children were found.
      return new SubjectiveHeaderBinding((ConstraintLayout) rootView, ivClose, ivQuestions,
          txtTimer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
