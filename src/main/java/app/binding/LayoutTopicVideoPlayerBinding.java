/*
 * Inflates the topic video player layout and binds twelve child views under a
 * PlayerScreenMotionLayout root. The inflate overloads chain into the three-argument form, which
 * inflates unattached, adds the root to a non-null parent only when asked, and passes the inflated
 * root to bind. bind looks the twelve views up in one fixed order and builds the binding only when
 * every one is present; otherwise it throws with the resource name of the first missing view. The
 * root stays private and is reachable through getRoot, which returns the motion-layout type
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceProgressBar;
import com.zentatra.medace.ui.common.component.PlayerScreenMotionLayout;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;

/**
 * Binds learn_layout_topic_video_player: the topic video player with its title, description, bookmark, completion and download controls and the related videos.
 */
public final class LayoutTopicVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final PlayerScreenMotionLayout rootView;

  @NonNull
  public final View viewPlayerTop;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Bound from the view with id topic_video_view.
   */
  @NonNull
  public final MedAceVideoPlayer videoView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final MedAceProgressBar downloadProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescFull;

  @NonNull
  public final RecyclerView rvRelatedVideos;

  public LayoutTopicVideoPlayerBinding(@NonNull PlayerScreenMotionLayout rootView, @NonNull View viewPlayerTop, @NonNull FrameLayout videoViewContainer, @NonNull MedAceVideoPlayer videoView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull ImageView ivComplete, @NonNull ImageView ivBookmark, @NonNull ImageView ivDownload, @NonNull MedAceProgressBar downloadProgress, @NonNull TextView tvDesc, @NonNull TextView tvDescFull, @NonNull RecyclerView rvRelatedVideos) {
    this.rootView = rootView;
    this.viewPlayerTop = viewPlayerTop;
    this.videoViewContainer = videoViewContainer;
    this.videoView = videoView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivComplete = ivComplete;
    this.ivBookmark = ivBookmark;
    this.ivDownload = ivDownload;
    this.downloadProgress = downloadProgress;
    this.tvDesc = tvDesc;
    this.tvDescFull = tvDescFull;
    this.rvRelatedVideos = rvRelatedVideos;
  }

  @Override
  @NonNull
  public PlayerScreenMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutTopicVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, which bind casts; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.learn_layout_topic_video_player, parent, false);
    // With a null parent the attach step is skipped and the root comes back unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up; every break exits this block with id
    // unchanged, so the code after it can report exactly which view was not found.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // iv_close_player and rv_related_videos are absent, the block stops at iv_close_player, the
      // fourth lookup, and the last eight are never searched.
      id = R.id.view_player_top;
      View viewPlayerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerTop == null) {
        break missingId;
      }
      id = R.id.video_view_container;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }
      id = R.id.topic_video_view;
      MedAceVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.iv_close_player;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.tv_video_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_video_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }
      id = R.id.iv_video_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }
      id = R.id.iv_video_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }
      // The found view is assigned to the download progress component type, so a view of another
      // type under this id throws ClassCastException here.
      id = R.id.download_progress;
      MedAceProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      id = R.id.tv_video_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_video_desc_full;
      TextView tvDescFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFull == null) {
        break missingId;
      }
      id = R.id.rv_related_videos;
      RecyclerView rvRelatedVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedVideos == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast to
      // PlayerScreenMotionLayout, so a layout whose root is another type throws ClassCastException
      // here.
      return new LayoutTopicVideoPlayerBinding((PlayerScreenMotionLayout) rootView, viewPlayerTop, videoViewContainer, videoView, ivClose, tvTitle, ivComplete, ivBookmark, ivDownload, downloadProgress, tvDesc, tvDescFull, rvRelatedVideos);
    }
    // Turns the numeric id into its full resource name for the message, which is then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
