/*
 * Inflates fragment_create_playlist and keeps typed references to its name field, its two lists
 * and the bottom bar, whose own views are bound by CreatePlayListBottomBarBinding. Every inflate
 * overload ends in bind. bind looks up four children in a fixed order and throws, naming the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentatra.medace.R;

/**
 * Binds fragment_create_playlist: the playlist name, the bookmark types, the bookmarks to choose from and the bottom bar.
 */
public final class CreatePlayListBinding implements ViewBinding {
  /**
   * The root is private, unlike the view fields, so callers can reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPlaylistName;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final RecyclerView rvBookmarks;

  @NonNull
  public final CreatePlayListBottomBarBinding bottomBar;

  public CreatePlayListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPlaylistName, @NonNull RecyclerView rvTypes, @NonNull RecyclerView rvBookmarks, @NonNull CreatePlayListBottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.edtPlaylistName = edtPlaylistName;
    this.rvTypes = rvTypes;
    this.rvBookmarks = rvBookmarks;
    this.bottomBar = bottomBar;
  }

  /** The same view as edtPlaylistName. */
  @NonNull
  public EditText getEtPlaylistName() {
    return edtPlaylistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CreatePlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root that bind and its
    // ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_create_playlist, parent, false);
    // Attaching needs both the flag and a parent; with a null parent the view is returned detached
    // instead of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_playlist_name;
      EditText edtPlaylistName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaylistName == null) {
        break missingId;
      }
      id = R.id.rv_types;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }
      id = R.id.rv_bookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }
      id = R.id.bottom_bar;
      // The bar's root is fetched as a plain View and handed to
      // CreatePlayListBottomBarBinding.bind. That method checks tvCount and btnCreate and throws
      // on its own if either is missing.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      CreatePlayListBottomBarBinding bottomBar = CreatePlayListBottomBarBinding.bind(bottomBarView);

      return new CreatePlayListBinding((ConstraintLayout) rootView, edtPlaylistName, rvTypes, rvBookmarks, bottomBar);
    }
    // This line is reached only by a break, and id then names the first lookup that returned null.
    // For example, if the name field and rv_types are found, the message names rv_bookmarks.
    // getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
