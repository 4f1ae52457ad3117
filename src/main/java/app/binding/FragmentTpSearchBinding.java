/*
 * Holds ready-made references to every view of a search screen, all passed in as constructor
 * arguments; nothing here inflates a layout or looks up an id. The root stays private and is
 * reachable only through getRoot, while the eleven child views and the nested no-data binding are
 * public fields. getEmptyState returns the same noDataFound object under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_tp_search: the search bar, recent searches, suggestions, category chips and results of the search screen. Built by TpSearchBindingInflater.
 */
public final class FragmentTpSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint-layout Group: changing its visibility changes the visibility of every view it
   * references, and those references are defined by the layout.
   */
  @NonNull
  public final Group groupRecentSearches;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final SharedViewBinding noDataFound;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final Group searchResultsGroup;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvClear;

  /**
   * Takes every view already found and checks nothing, so the caller must pass views that come
   * from the same inflated layout.
   */
  public FragmentTpSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupRecentSearches, @NonNull ImageView ivBack, @NonNull View lineDivider, @NonNull SharedViewBinding noDataFound, @NonNull RecyclerView rvHorizontalList, @NonNull RecyclerView rvRecentSearches, @NonNull RecyclerView rvSearchResults, @NonNull RecyclerView rvSearchSuggestions, @NonNull ProgressBar searchProgress, @NonNull Group searchResultsGroup, @NonNull SearchView searchView, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.groupRecentSearches = groupRecentSearches;
    this.ivBack = ivBack;
    this.lineDivider = lineDivider;
    this.noDataFound = noDataFound;
    this.rvHorizontalList = rvHorizontalList;
    this.rvRecentSearches = rvRecentSearches;
    this.rvSearchResults = rvSearchResults;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.searchProgress = searchProgress;
    this.searchResultsGroup = searchResultsGroup;
    this.searchView = searchView;
    this.tvClear = tvClear;
  }

  /** The "no results" layout (no_data_found). */
  @NonNull
  public SharedViewBinding getEmptyState() {
    // Returns the field itself, not a copy, so callers of getEmptyState and readers of noDataFound
    // see the same binding.
    return noDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
