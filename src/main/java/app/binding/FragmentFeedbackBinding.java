package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

import app.feedback2.FeedbackBindingFactory;

/**
 * Binding of fragment_feedback (rate and comment on a video), built by FeedbackBindingFactory.
 * ratingBar is the rating bar under the name the screen reads.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnSubmit;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView tvCount;

  /** The same object as {@link #ratingbar}, under the name other callers use. */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnSubmit, @NonNull EditText etComments,
      @NonNull AppCompatRatingBar ratingbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etComments = etComments;
    this.ratingbar = ratingbar;
    this.tvCount = tvCount;
    this.ratingBar = ratingbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates through {@link FeedbackBindingFactory}, which looks up every view. */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return FeedbackBindingFactory.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
