/*
 * Inflates layout dialog_times_up and exposes its root plus a nested ProgressLayoutBinding built
 * from the progress_bar child. Only a three-argument inflate exists here, and it adds the root to
 * parent before any lookup runs, so the root stays attached even if a later lookup throws. Four
 * ids are checked in order (iv_times_up, progress_bar, tv_desc, tv_title); the image and the two
 * texts must exist but are not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class DialogTimesUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressLayoutBinding progressBar;

  public DialogTimesUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimesUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_times_up, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = R.id.iv_times_up;
      ImageView ivTimesUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimesUp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Kept as a plain View and handed to ProgressLayoutBinding.bind to build the nested binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root and the nested progress binding are kept; the found image and texts are
      // dropped.
      return new DialogTimesUpBinding((ConstraintLayout) rootView, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
