/*
 * Holds the views of an updates feed screen: a constraint layout root, the list of updates and an
 * included "no posts" block. All three are supplied at construction and never reassigned. The
 * static inflate leaves layout inflation and view lookup to BelriToBindingInflater and returns
 * whatever binding it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.belrito.fragments.BelriToBindingInflater;

/**
 * Binds fragment_tp_updates (the updates feed: faculty connect or recent updates);
 * BelriToBindingInflater builds it.
 */
public final class FragmentBelriToBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecentUpdates;

  /**
   * The "no posts" block.
   */
  @NonNull
  public final SharedViewBinding2 tvNoPost;

  public FragmentBelriToBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecentUpdates, @NonNull SharedViewBinding2 tvNoPost) {
    this.rootView = rootView;
    this.rvRecentUpdates = rvRecentUpdates;
    this.tvNoPost = tvNoPost;
  }

  /**
   * Returns the same root object passed to the constructor, which is the view a fragment hands
   * back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelriToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return BelriToBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
