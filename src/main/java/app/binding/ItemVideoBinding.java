/*
 * Holds the views of a video post's content area, all passed in already found; nothing here
 * inflates or searches by id. ivFavorite and videoContainer are second references to ivLike and
 * videoHolder, so either name reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The content part of a video post in the updates feed (tp_recent_update_video_item);
 * RecentUpdatesAdapter binds it by hand. ivFavorite and videoContainer are the names the click
 * listener uses for ivLike and videoHolder.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final FrameLayout videoHolder;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The constructor checks nothing; the caller must pass views taken from the same inflated
   * layout.
   */
  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivLike, @NonNull ImageView ivPlay, @NonNull ImageView ivVideoThumb,
      @NonNull TextView tvDate, @NonNull TextView tvDesc, @NonNull FrameLayout videoHolder) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.videoHolder = videoHolder;
    this.ivFavorite = ivLike;
    this.videoContainer = videoHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
