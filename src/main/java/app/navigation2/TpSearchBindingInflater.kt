/*
 * Builds a FragmentTpSearchBinding by inflating the fragment_tp_search layout and resolving every
 * view the binding needs by ID. As an object implementing a three-argument function type, it can
 * be passed wherever an (inflater, parent, attach) factory is expected. The no-data views are
 * looked up inside the no_data_found subtree and wrapped in a SharedViewBinding, which becomes one
 * field of the fragment binding. Two views are checked for presence without being kept.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentTpSearchBinding
import app.binding.SharedViewBinding
import com.zentatra.medace.R

object TpSearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpSearchBinding {

  /**
   * Inflating with attachToRoot false makes inflate return the layout's own root rather than the
   * parent, so root is the inflated view in both cases; when attachToParent is true it is added to
   * parent afterwards, and a null parent then throws at the !! before any lookup.
   */
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTpSearchBinding {
    val root = inflater.inflate(R.layout.fragment_tp_search, parent, false)
    if (attachToParent) parent!!.addView(root)
    // Each required lookup follows one pattern: a null from findViewById becomes a
    // NullPointerException whose message carries the full resource name from getResourceName, so
    // the layout fails at inflation rather than later.
    val groupRecentSearches = root.findViewById<Group>(R.id.groupRecentSearches)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
       .getResourceName(R.id.groupRecentSearches))
    val ivBack = root.findViewById<ImageView>(R.id.iv_back)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.iv_back))
    val lineDivider = root.findViewById<View>(R.id.line_divider)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
       .getResourceName(R.id.line_divider))
    val noDataFound = root.findViewById<View>(R.id.no_data_found)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
       .getResourceName(R.id.no_data_found))
    // These three lookups search only within the noDataFound subtree, so matching IDs elsewhere in
    // the layout are not picked up.
    val ivNoSearchResultsFound = noDataFound.findViewById<ImageView>(R.id.iv_no_search_results_found)
      ?: throw NullPointerException("Missing required view with ID: " + noDataFound.getResources()
     .getResourceName(R.id.iv_no_search_results_found))
    // The cast throws ClassCastException if no_data_found is not a ConstraintLayout; the same
    // layout then fills both the first and third SharedViewBinding arguments.
    val noDataLayout = noDataFound as ConstraintLayout
    val tvNoDataDescription = noDataFound.findViewById<TextView>(R.id.tv_no_data_description)
      ?: throw NullPointerException("Missing required view with ID: " + noDataFound.getResources()
      .getResourceName(R.id.tv_no_data_description))
    val tvNoResults = noDataFound.findViewById<TextView>(R.id.tv_no_results)
      ?: throw NullPointerException("Missing required view with ID: " + noDataFound.getResources()
         .getResourceName(R.id.tv_no_results))

    val noDataBinding = SharedViewBinding(noDataLayout, ivNoSearchResultsFound, noDataLayout, tvNoDataDescription, tvNoResults)
    val rvHorizontalList = root.findViewById<RecyclerView>(R.id.rv_horizontal_list)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.rv_horizontal_list))
    val rvRecentSearches = root.findViewById<RecyclerView>(R.id.rv_recent_searches)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
     .getResourceName(R.id.rv_recent_searches))
    val rvSearchResults = root.findViewById<RecyclerView>(R.id.rv_search_results)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.rv_search_results))
    val rvSearchSuggestions = root.findViewById<RecyclerView>(R.id.rv_search_suggestions)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.rv_search_suggestions))
    val searchProgress = root.findViewById<ProgressBar>(R.id.search_progress)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
     .getResourceName(R.id.search_progress))
    val searchResultsGroup = root.findViewById<Group>(R.id.search_results_group)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.search_results_group))
    // Required to be present, but not kept in the binding
    root.findViewById<ConstraintLayout>(R.id.search_tool_bar)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.search_tool_bar))

    val searchView = root.findViewById<SearchView>(R.id.search_view)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
       .getResourceName(R.id.search_view))
    val tvClear = root.findViewById<TextView>(R.id.tvClear)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
      .getResourceName(R.id.tvClear))
    // Required to be present, but not kept in the binding
    root.findViewById<TextView>(R.id.tvRecent)
      ?: throw NullPointerException("Missing required view with ID: " + root.getResources()
       .getResourceName(R.id.tvRecent))


    // Arguments are positional, so their order must match FragmentTpSearchBinding's constructor;
    // the root cast requires the layout's top view to be a ConstraintLayout, else
    // ClassCastException.
    val binding = FragmentTpSearchBinding(root as ConstraintLayout,
            groupRecentSearches, ivBack, lineDivider,
            noDataBinding,
            rvHorizontalList,
            rvRecentSearches,
            rvSearchResults,
            rvSearchSuggestions,
            searchProgress,
            searchResultsGroup,
            searchView,
            tvClear,
        )

        return binding


    }
}
