/*
 * Holds the dissection video screen's views: the player, download progress and icon, bookmark
 * icon, full-screen group, description, similar-videos list and an empty-state include. It has no
 * inflate or bind, so an outside inflater calls the constructor. Two getters return existing
 * fields under other names, so both names reach one object.
 */
package com.zentatra.medace.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.common.component.MedAceProgressBar;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;

/**
 * Binds fragment_dissection_video_detail: the dissection video player, its bookmark and download
 * controls, the description and the similar videos. Built by FragmentDissectionVideoDetailInflater.
 */
public final class FragmentDissectionVideoDetailBinding implements ViewBinding {
  /**
   * Private; the root is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MedAceVideoPlayer dissectionVideo;

  @NonNull
  public final MedAceProgressBar downloadProgress;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together, so hiding
   * the group hides each of them.
   */
  @NonNull
  public final Group groupFullScreen;

  /** The bookmark icon (iv_video_bookmark). */
  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final ImageView ivVideoDownload;

  @NonNull
  public final RecyclerView rvSimilarVideos;

  @NonNull
  public final TextView tvDissectionVideoDescription;

  /** The "no similar videos" layout (tv_no_post). */
  @NonNull
  public final NoPostBinding similarVideosLayout;

  /**
   * Stores the nine views as given without checks; the arguments follow the field order.
   */
  public FragmentDissectionVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MedAceVideoPlayer dissectionVideo, @NonNull MedAceProgressBar downloadProgress,
      @NonNull Group groupFullScreen, @NonNull ImageView bookmarkButton,
      @NonNull ImageView ivVideoDownload, @NonNull RecyclerView rvSimilarVideos,
      @NonNull TextView tvDissectionVideoDescription, @NonNull NoPostBinding similarVideosLayout) {
    this.rootView = rootView;
    this.dissectionVideo = dissectionVideo;
    this.downloadProgress = downloadProgress;
    this.groupFullScreen = groupFullScreen;
    this.bookmarkButton = bookmarkButton;
    this.ivVideoDownload = ivVideoDownload;
    this.rvSimilarVideos = rvSimilarVideos;
    this.tvDissectionVideoDescription = tvDissectionVideoDescription;
    this.similarVideosLayout = similarVideosLayout;
  }

  /** The same player as dissectionVideo. */
  @NonNull
  public MedAceVideoPlayer getVideoPlayer() {
    // Returns the field itself, so dissectionVideo and getVideoPlayer never differ.
    return dissectionVideo;
  }

  /** The same list as rvSimilarVideos. */
  @NonNull
  public RecyclerView getRvVideos() {
    // Returns the rvSimilarVideos field itself, so an adapter set through either name lands on one
    // list.
    return rvSimilarVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
