/*
 * Holds direct references to the views of the fragment_prino_vex_details layout, so callers reach
 * each view without searching the tree again. Every inflate overload ends in the three-argument
 * one, which inflates the layout, adds it to the parent if asked, and passes the tree to bind.
 * bind looks up each required view by ID in a fixed order. It stops at the first view it cannot
 * find and throws with that ID's resource name. The embedded player layout is wrapped by its own
 * LayoutTopicVideoPlayerBinding. The fields are final, so a built binding always points at the
 * same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zentatra.medace.R;

/**
 * Binds fragment_prino_vex_details: the topic's module tabs, videos and test / notes cards, and the player sheet.
 */
public final class FragmentPrinoVexDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as the CoordinatorLayout that
   * bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvTopicPath;

  @NonNull
  public final TabLayout tabModules;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final MaterialCardView cardPyq;

  @NonNull
  public final TextView tvPyqInfo;

  @NonNull
  public final MaterialCardView cardNotes;

  @NonNull
  public final TextView tvNotesInfo;

  @NonNull
  public final MaterialCardView cardPostQb;

  @NonNull
  public final TextView tvPostQbInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout playerSheet;

  /**
   * A nested binding rather than a bare view, so the player's inner views are reachable as fields
   * of this object.
   */
  @NonNull
  public final LayoutTopicVideoPlayerBinding videoLayout;

  /**
   * Only stores references and does no checking; bind does the lookups, so a direct caller must
   * pass views from one inflated tree.
   */
  public FragmentPrinoVexDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvTopicPath, @NonNull TabLayout tabModules, @NonNull TextView tvEmpty, @NonNull RecyclerView rvVideos, @NonNull MaterialCardView cardPyq, @NonNull TextView tvPyqInfo, @NonNull MaterialCardView cardNotes, @NonNull TextView tvNotesInfo, @NonNull MaterialCardView cardPostQb, @NonNull TextView tvPostQbInfo, @NonNull ProgressBar progressBar, @NonNull FrameLayout playerSheet, @NonNull LayoutTopicVideoPlayerBinding videoLayout) {
    this.rootView = rootView;
    this.tvTopicPath = tvTopicPath;
    this.tabModules = tabModules;
    this.tvEmpty = tvEmpty;
    this.rvVideos = rvVideos;
    this.cardPyq = cardPyq;
    this.tvPyqInfo = tvPyqInfo;
    this.cardNotes = cardNotes;
    this.tvNotesInfo = tvNotesInfo;
    this.cardPostQb = cardPostQb;
    this.tvPostQbInfo = tvPostQbInfo;
    this.progressBar = progressBar;
    this.playerSheet = playerSheet;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinoVexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from its XML, because
    // LayoutInflater needs a parent to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinoVexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters here; the view is not attached, which suits a
    // fragment whose host attaches the view later.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPrinoVexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent that LayoutInflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.fragment_prino_vex_details, parent, false);
    // When attachToParent is true but parent is null, nothing is attached and no error is raised.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinoVexDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // A labelled block: each failed lookup breaks out of it, skipping the return and falling
    // through to the exception.
    missingId: {
      id = R.id.tv_topic_path;
      TextView tvTopicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPath == null) {
        break missingId;
      }
      id = R.id.tab_topic_modules;
      TabLayout tabModules = ViewBindings.findChildViewById(rootView, id);
      if (tabModules == null) {
        break missingId;
      }
      id = R.id.tv_topic_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.rv_topic_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }
      id = R.id.card_topic_pyq;
      MaterialCardView cardPyq = ViewBindings.findChildViewById(rootView, id);
      if (cardPyq == null) {
        break missingId;
      }
      id = R.id.tv_topic_pyq_info;
      TextView tvPyqInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPyqInfo == null) {
        break missingId;
      }
      id = R.id.card_topic_notes;
      MaterialCardView cardNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardNotes == null) {
        break missingId;
      }
      id = R.id.tv_topic_notes_info;
      TextView tvNotesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesInfo == null) {
        break missingId;
      }
      id = R.id.card_topic_post_qb;
      MaterialCardView cardPostQb = ViewBindings.findChildViewById(rootView, id);
      if (cardPostQb == null) {
        break missingId;
      }
      id = R.id.tv_topic_post_qb_info;
      TextView tvPostQbInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostQbInfo == null) {
        break missingId;
      }
      id = R.id.topic_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.topic_player_sheet;
      FrameLayout playerSheet = ViewBindings.findChildViewById(rootView, id);
      if (playerSheet == null) {
        break missingId;
      }
      id = R.id.video_layout;
      // Fetched as a plain View because the nested binding's bind takes a View and checks the
      // player's own children.
      View videoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutView == null) {
        break missingId;
      }
      // Can throw its own missing-view exception if a view inside the player layout is absent,
      // after every outer view here has been found.
      LayoutTopicVideoPlayerBinding videoLayout = LayoutTopicVideoPlayerBinding.bind(videoLayoutView);

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentPrinoVexDetailsBinding((CoordinatorLayout) rootView, tvTopicPath, tabModules, tvEmpty, rvVideos, cardPyq, tvPyqInfo, cardNotes, tvNotesInfo, cardPostQb, tvPostQbInfo, progressBar, playerSheet, videoLayout);
    }
    // Turns the numeric ID into its full resource name, for example a package, the type "id" and
    // the entry tv_topic_path, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
