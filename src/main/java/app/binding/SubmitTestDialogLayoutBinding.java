/*
 * Inflates the submit-test dialog and gathers its yes and no buttons, two text views, the included
 * progress layout and five included layouts into one binding. The single inflate factory inflates
 * and attaches on request, then checks ids in a fixed order. It binds each included layout as soon
 * as that layout is found, and the first missing id ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;

public final class SubmitTestDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * answered, guess, notVisited, review and skipped each hold what
   * SharedViewBinding2.bindNumOfAnswers returns for the included view with the matching id, not
   * the view itself.
   */
  @NonNull
  public final SharedViewBinding2 answered;

  @NonNull
  public final MedAceButton btnNo;

  @NonNull
  public final MedAceButton btnYes;

  @NonNull
  public final SharedViewBinding2 guess;

  @NonNull
  public final SharedViewBinding2 notVisited;

  /**
   * A nested binding rather than a view; its getRoot or getLayout gives the included layout.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final SharedViewBinding2 review;

  @NonNull
  public final SharedViewBinding2 skipped;

  @NonNull
  public final TextView tvSubmitTest;

  @NonNull
  public final TextView tvTestInfo;

  public SubmitTestDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SharedViewBinding2 answered, @NonNull MedAceButton btnNo,
      @NonNull MedAceButton btnYes, @NonNull SharedViewBinding2 guess,
      @NonNull SharedViewBinding2 notVisited, @NonNull ProgressLayoutBinding progressBar,
      @NonNull SharedViewBinding2 review, @NonNull SharedViewBinding2 skipped,
      @NonNull TextView tvSubmitTest, @NonNull TextView tvTestInfo) {
    this.rootView = rootView;
    this.answered = answered;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.guess = guess;
    this.notVisited = notVisited;
    this.progressBar = progressBar;
    this.review = review;
    this.skipped = skipped;
    this.tvSubmitTest = tvSubmitTest;
    this.tvTestInfo = tvTestInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitTestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attach just below calls addView on parent
    // before any id is checked, so a true attachToParent needs a non-null parent.
    View rootView = inflater.inflate(R.layout.submit_test_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the id under check, so the code after the block names the one that broke out.
    int id;
    missingId: {
      id = R.id.answered;
      View answered = ViewBindings.findChildViewById(rootView, id);
      if (answered == null) {
        break missingId;
      }
      // bindNumOfAnswers runs as soon as answered is found, before btnNo or any later id is
      // checked.
      SharedViewBinding2 binding_answered = SharedViewBinding2.bindNumOfAnswers(answered);

      id = R.id.btnNo;
      MedAceButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MedAceButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.guess;
      View guess = ViewBindings.findChildViewById(rootView, id);
      if (guess == null) {
        break missingId;
      }
      SharedViewBinding2 binding_guess = SharedViewBinding2.bindNumOfAnswers(guess);

      id = R.id.not_visited;
      View notVisited = ViewBindings.findChildViewById(rootView, id);
      if (notVisited == null) {
        break missingId;
      }
      SharedViewBinding2 binding_notVisited = SharedViewBinding2.bindNumOfAnswers(notVisited);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // bind checks the inner pbText and progressBar ids. progressBar there is a different id from
      // progress_bar here, so an included layout lacking its progressBar child throws naming
      // progressBar even though progress_bar was found.
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      SharedViewBinding2 binding_review = SharedViewBinding2.bindNumOfAnswers(review);

      id = R.id.skipped;
      View skipped = ViewBindings.findChildViewById(rootView, id);
      if (skipped == null) {
        break missingId;
      }
      SharedViewBinding2 binding_skipped = SharedViewBinding2.bindNumOfAnswers(skipped);

      id = R.id.tv_submit_test;
      TextView tvSubmitTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTest == null) {
        break missingId;
      }

      id = R.id.tv_testInfo;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ids
      // were found.
      return new SubmitTestDialogLayoutBinding((ConstraintLayout) rootView, binding_answered, btnNo,
          btnYes, binding_guess, binding_notVisited, binding_progressBar, binding_review,
          binding_skipped, tvSubmitTest, tvTestInfo);
    }
    // For example, a missing tv_testInfo gives a message ending in id/tv_testInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
