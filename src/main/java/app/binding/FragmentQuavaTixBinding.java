/*
 * Holds direct references to the views of the fragment_quava_tix layout. Its inflate overloads
 * funnel into the three-argument version, which inflates the layout and hands the tree to bind.
 * bind finds each required view by ID in a fixed order and throws with that ID's name at the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds fragment_quava_tix: a workbook page (the topic line, its prompt or picture, the answer box and the done button).
 */
public final class FragmentQuavaTixBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, because bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final ImageView ivWorkbookImage;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final Button btnSubmit;

  /**
   * Only stores the given views; all lookups and checks happen in bind.
   */
  public FragmentQuavaTixBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSubTitle, @NonNull TextView tvPrompt, @NonNull ImageView ivWorkbookImage, @NonNull EditText etAnswer, @NonNull TextView tvCompleted, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvPrompt = tvPrompt;
    this.ivWorkbookImage = ivWorkbookImage;
    this.etAnswer = etAnswer;
    this.tvCompleted = tvCompleted;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuavaTixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuavaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentQuavaTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the layout root; attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.fragment_quava_tix, parent, false);
    // A true attachToParent with a null parent is ignored without an error.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuavaTixBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it names the view that was missing.
    int id;
    // Any break leaves this block early, skipping the return and reaching the throw.
    missingId: {
      id = R.id.tv_workbook_subtitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.tv_workbook_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }
      id = R.id.iv_workbook_image;
      ImageView ivWorkbookImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkbookImage == null) {
        break missingId;
      }
      id = R.id.et_workbook_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }
      id = R.id.tv_workbook_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }
      id = R.id.btn_workbook_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new FragmentQuavaTixBinding((ConstraintLayout) rootView, tvSubTitle, tvPrompt, ivWorkbookImage, etAnswer, tvCompleted, btnSubmit);
    }
    // Converts the ID into its full resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
