/*
 * Inflates the create-playlist layout and resolves its bookmark list and two text views by id into
 * a holder, throwing with the missing id's name if any is absent. The one-argument inflate passes
 * a null parent. The three-argument form delegates to the two-argument form, which does all
 * inflation and lookup, then attaches the root only when asked and a parent exists.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zentatra.medace.R;

/**
 * A class responsible for interacting with Create Playlist layout and UI elements.
 */
public final class CreatePlaylistMainBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view of the layout.
   */
  public final ConstraintLayout rootView;

  /**
   * A RecyclerView to represent bookmark in
   * create playlist page.
   */
  public final RecyclerView rvCreatePlaylistBookmark;

  /**
   * A TextView to show the count.
   */
  public final TextView tvCount;

  /**
   * A TextView to represent playlist name.
   */
  public final TextView tvPlaylistName;

  /**
   * Stores the given views without checking them; the two-argument inflate calls it only after all
   * three lookups succeed.
   */
  public CreatePlaylistMainBinding(final ConstraintLayout rootView,
      final RecyclerView rvCreatePlaylistBookmark, final TextView tvCount,
      final TextView tvPlaylistName) {
    this.rootView = rootView;
    this.rvCreatePlaylistBookmark = rvCreatePlaylistBookmark;
    this.tvCount = tvCount;
    this.tvPlaylistName = tvPlaylistName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlaylistMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // parameters.
    return inflate(inflater, null);
  }

  /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
  @NonNull
  public static CreatePlaylistMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    CreatePlaylistMainBinding binding = inflate(inflater, parent);
    // Both conditions are needed: with attachToParent true but parent null, the root is simply
    // left detached instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  public static CreatePlaylistMainBinding inflate(final LayoutInflater inflater,
      final @Nullable ViewGroup parent) {
    final View root = inflater.inflate(R.layout.item_create_playlist_main, parent, false);
    // viewId tracks the most recent lookup. If tv_count is missing, the exception names tv_count,
    // and rv_create_playlist_bookmark is never reported once found.
    int viewId;
    viewId = R.id.rv_create_playlist_bookmark;
    RecyclerView rvCreatePlaylistBookmark = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
    if (rvCreatePlaylistBookmark != null) {
      viewId = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(root, viewId);
      if (tvCount != null) {
        viewId = R.id.tv_playlist_name;
        TextView tvPlaylistName = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (tvPlaylistName != null) {
          return new CreatePlaylistMainBinding((ConstraintLayout) root, rvCreatePlaylistBookmark, tvCount, tvPlaylistName);
        }
      }
    }
    final String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
