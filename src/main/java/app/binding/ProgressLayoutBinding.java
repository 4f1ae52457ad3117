/*
 * Wraps an already inflated progress layout, checking that it contains the pbText label and the
 * progressBar widget. bind is the only factory: it gives variant 1 and stores the label under two
 * field names. getRoot and getLayout both return the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

public final class ProgressLayoutBinding implements ViewBinding {
  /**
   * bind passes 1; getRoot returns rootView for any value.
   */
  public final int variant;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView text;

  /** The label again (pbText in the layout), under the name the web view uses. */
  @NonNull
  public final TextView pbText;

  public ProgressLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView text,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.text = text;
    this.pbText = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The switch has only a default branch, so every variant value returns rootView.
    switch (variant) {
      default:
        return rootView;
    }
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  public LinearLayoutCompat getLayout() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type can throw ClassCastException.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      return new ProgressLayoutBinding(layout, text, 1);
    }
    // For a missing label the message ends in id/pbText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
