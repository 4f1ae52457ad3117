/*
 * Creates and holds the views of the topic list screen. Each inflate overload ends in the
 * three-argument form, which inflates the layout, attaches it by hand if asked, and passes the
 * root to bind. bind looks up six views by id in a fixed order and builds the binding only when
 * all are found. The first missing one stops the search with an exception naming its id.
 */
package app.binding;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.videoplayer.MedAceVideoPlayer;

/**
 * Binds fragment_topic_list: a BS subject's primer video, description, topic count and topic list. Built by TopicListBindingInflater.
 */
public final class TopicListFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * Found under the id recyclerSubjrctLpFive in bind.
   */
  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTopicCount;

  @NonNull
  public final TextView txtNoTopicAvailable;

  @NonNull
  public final MedAceVideoPlayer videoView;

  public TopicListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton actionButton, @NonNull RecyclerView rvTopics, @NonNull TextView tvDesc, @NonNull TextView tvTopicCount, @NonNull TextView txtNoTopicAvailable, @NonNull MedAceVideoPlayer videoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.rvTopics = rvTopics;
    this.tvDesc = tvDesc;
    this.tvTopicCount = tvTopicCount;
    this.txtNoTopicAvailable = txtNoTopicAvailable;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated with nothing to size its layout params against, and it is
   * not attached.
   */
  @NonNull
  public static TopicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static TopicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent. Attaching is done by the next step when wanted.
    View root = inflater.inflate(R.layout.fragment_topic_list, parent, false);
    // Both conditions are needed: attachToParent true with a null parent gives back an unattached
    // root instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicListFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // A labelled block: each break missingId skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.fab_glossary;
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.recyclerSubjrctLpFive;
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = R.id.tv_topic_count;
      TextView tvTopicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCount == null) {
        break missingId;
      }
      id = R.id.txtNoTopicAvailable;
      TextView txtNoTopicAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTopicAvailable == null) {
        break missingId;
      }
      id = R.id.video_view;
      MedAceVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TopicListFragmentBinding((ConstraintLayout) rootView, actionButton, rvTopics, tvDesc, tvTopicCount, txtNoTopicAvailable, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if fab_glossary and recyclerSubjrctLpFive are found but tv_desc is not, id
    // holds R.id.tv_desc and the message ends with its full resource name in package:id/tv_desc
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
