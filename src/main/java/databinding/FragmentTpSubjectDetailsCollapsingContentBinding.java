/*
 * Holds the views of the subject-details collapsing header: the class list, the description text
 * and the video player. inflate builds the layout, adds it to the parent only when asked and a
 * parent is given, then passes the root to bind. bind finds each child by id in the order list,
 * description, player and throws with the first missing one's name. getVideoView hands back the
 * player field under another name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;

/**
 * Binds fragment_tp_subject_details_collapsing_content, the collapsing header of the TP subject details: overview video, description and the subject's class list. Built by CollapsingContentBindingInflater.
 */
public final class FragmentTpSubjectDetailsCollapsingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.rvSubjectDetails, an id that differs from this field's name.
   */
  @NonNull
  public final RecyclerView rvTopicClassContainer;

  @NonNull
  public final TextView tvDesc;

  /**
   * Looked up under R.id.video_view; getVideoView returns this same object.
   */
  @NonNull
  public final MedAceVideoPlayer playerView;

  public FragmentTpSubjectDetailsCollapsingContentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTopicClassContainer, @NonNull TextView tvDesc, @NonNull MedAceVideoPlayer playerView) {
    this.rootView = rootView;
    this.rvTopicClassContainer = rvTopicClassContainer;
    this.tvDesc = tvDesc;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpSubjectDetailsCollapsingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached and the caller must place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpSubjectDetailsCollapsingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Never attaches, even when a parent is given; the parent is only used for inflating.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTpSubjectDetailsCollapsingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tp_subject_details_collapsing_content, parent, false);
    // The null check turns attachToParent true with a null parent into no attach instead of a
    // failure.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpSubjectDetailsCollapsingContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view that is missing; e.g.
    // with the list found but tvDesc absent, id stays R.id.tvDesc and the player is never looked
    // up.
    missingId: {
      id = R.id.rvSubjectDetails;
      RecyclerView rvTopicClassContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicClassContainer == null) {
        break missingId;
      }
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.video_view;
      MedAceVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentTpSubjectDetailsCollapsingContentBinding((ConstraintLayout) rootView, rvTopicClassContainer, tvDesc, playerView);
    }
    // Reached only through a break; the NullPointerException names the missing id by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The subject's intro video. */
  @NonNull
  public MedAceVideoPlayer getVideoView() {
    return playerView;
  }
}
