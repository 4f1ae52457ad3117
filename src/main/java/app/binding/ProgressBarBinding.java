package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * One binding type for two layouts. variant records which one was bound:
 * 0 and 1 are the progress include (layout_progress_bar: a LinearLayoutCompat holding pbText and
 * progressBar), 5 and 6 are a feed row (a LinearLayout holding a header and a content part; 5 is an
 * image post, 6 a video post).
 */
public final class ProgressBarBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * The progress label; null for a feed row.
   */
  @Nullable
  public final TextView text;

  /**
   * A feed row's content binding; null for the progress include. binding is the same object.
   */
  @Nullable
  public final ViewBinding content;

  @Nullable
  public final ViewBinding binding;

  /**
   * A feed row's header binding; null for the progress include.
   */
  @Nullable
  public final ItemMultiBinding header;

  public ProgressBarBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView text,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.text = text;
    this.content = null;
    this.binding = null;
    this.header = null;
  }

  public ProgressBarBinding(@NonNull LinearLayout rootView, @NonNull ViewBinding content,
      @NonNull ItemMultiBinding header, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.text = null;
    this.content = content;
    this.binding = content;
    this.header = header;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an included progress view; it needs pbText and progressBar below the root.
   */
  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbText;
      TextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBarBinding((LinearLayoutCompat) rootView, pbText, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
