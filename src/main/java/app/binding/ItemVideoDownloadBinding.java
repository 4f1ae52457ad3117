/*
 * Binds a download-option row whose root is a ConstraintLayout, exposing a MedAceRadioButton and
 * two TextViews for the bitrate title and the file size. The two-argument inflate looks up the
 * three views in order and throws naming the first one missing. The three-argument form attaches
 * the row to a parent only after all are found.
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

import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ItemVideoDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under rb_radio must be declared as MedAceRadioButton or a subclass, or the cast in
   * inflate throws ClassCastException.
   */
  @NonNull
  public final MedAceRadioButton rbRadio;

  @NonNull
  public final TextView tvBitrateTitle;

  @NonNull
  public final TextView tvFileSize;

  /**
   * tvBitrateTitle and tvFileSize are both TextView, so passing them swapped compiles and shows
   * each value in the other's place.
   */
  public ItemVideoDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceRadioButton rbRadio, @NonNull TextView tvBitrateTitle,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.rbRadio = rbRadio;
    this.tvBitrateTitle = tvBitrateTitle;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemVideoDownloadBinding binding = inflate(inflater, parent);
    // Attaching follows a complete binding only; a null parent or a false flag returns the row
    // unattached.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_video_download, parent, false);
    int id;
    missingId: {
      // Order is rb_radio, tv_bitrate_title, tv_file_size; id is updated before each lookup so a
      // break reports the view that failed.
      id = R.id.rb_radio;
      MedAceRadioButton rbRadio = (MedAceRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRadio == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_title;
      TextView tvBitrateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ItemVideoDownloadBinding((ConstraintLayout) rootView, rbRadio, tvBitrateTitle,
          tvFileSize);
    }
    // Example: if rb_radio is missing, neither TextView is looked up and the message names
    // rb_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
