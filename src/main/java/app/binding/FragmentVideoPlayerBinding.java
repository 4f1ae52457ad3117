/*
 * Inflates the full-screen player layout and binds two children, a back ImageView and the video
 * player component, under a ConstraintLayout root. The inflate overloads chain into the
 * three-argument form, which inflates unattached, adds the root to a non-null parent only when
 * asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;

/**
 * Binds fragment_video_player, the full-screen player: the back icon (ic_nav_icon) over the video player.
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MedAceVideoPlayer videoPlayer;

  public FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull MedAceVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; with true
    // it would return the parent.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the message names the view that was
    // missing: if ic_nav_icon is absent the block ends at once and video_player is never searched.
    missingId: {
      id = R.id.ic_nav_icon;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.video_player;
      MedAceVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Both children were found; the root is cast to ConstraintLayout, so a layout with any other
      // root type throws ClassCastException.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, backButton, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
