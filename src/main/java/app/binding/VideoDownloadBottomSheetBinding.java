/*
 * Holds the views of the video download sheet. The constructor stores them as given, and
 * getDownloadButton gives callers a second name for the download button.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;

/**
 * Binds fragment_bottom_sheet_video_download; bottomsheet.VideoDownloadSheetInflater inflates it.
 * btnClose is the back arrow (ivBack) and rvVideoQuality the quality list (rv_bitrate_list).
 */
public final class VideoDownloadBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MedAceButton btnCancel;

  @NonNull
  public final MedAceButton btnDownload;

  /**
   * Typed as ImageView, not as a MedAceButton like the other two actions.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MedAceProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVideoQuality;

  public VideoDownloadBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceButton btnCancel, @NonNull MedAceButton btnDownload,
      @NonNull ImageView btnClose, @NonNull MedAceProgressBar progressBar,
      @NonNull RecyclerView rvVideoQuality) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.btnClose = btnClose;
    this.progressBar = progressBar;
    this.rvVideoQuality = rvVideoQuality;
  }

  /**
   * Declared as View, so callers that need the ConstraintLayout type read rootView instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The download button (btnDownload), read as downloadButton by the callers. */
  @NonNull
  public MedAceButton getDownloadButton() {
    // Returns the same object as btnDownload, so both names reach one view.
    return btnDownload;
  }
}
