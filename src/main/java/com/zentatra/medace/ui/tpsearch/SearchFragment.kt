/*
 * Runs the search screen for either product, chosen by the cameFrom argument: "TP" attaches the TP
 * result adapter to the results list and searches through bannerLiveSource, and any other value
 * attaches the BS adapter and searches through loadingSource. initViews wires five list adapters,
 * the query listener and six live-data observers, hides results, suggestions and the no-data view,
 * then loads recent searches. Typing stores the trimmed text in searchViewModel.searchQuery and,
 * from MIN_SUGGESTION_LENGTH characters on, posts a suggestion request; clearing the text falls
 * back to the recent searches. Submitting shows progress, posts the search and saves it as a
 * recent search. The public showNoResults, onEmptyResults, handleError and clearResults settle the
 * panels afterwards.
 */
package com.zentatra.medace.ui.tpsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.FragmentTpSearchBinding
import app.binding.ItemDissectionTypeBinding
import app.binding.ItemRecentSearchesBinding
import app.binding.SearchFilterItemBinding
import app.binding.SearchSuggestionsBinding
import app.binding.TopicStudyItemBinding
import app.learn.HiltLearnFragment
import app.navigation2.SearchClickListener
import app.navigation2.SearchFragmentArgs
import app.navigation2.SearchResponseCallback
import app.navigation2.SearchResultClickListener
import app.navigation2.SearchStateObserver
import app.navigation2.TpSearchBindingInflater
import app.navigation2.hideKeyboardDelayed
import app.search.adapter.BsResultDelegate
import app.search.adapter.RecentSearchDelegate
import app.search.adapter.StringDelegate
import app.search.adapter.TpResultDelegate
import app.search.adapter.TpSubjectDelegate
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseViewModel
import com.zentatra.medace.api.ServerError
import filters.hide
import filters.show
import kotlinx.coroutines.launch

/**
 * Search of both products (cameFrom "TP" or "BS"): recent searches while the query is empty,
 * suggestions while typing, and results with subject chips to filter them once a query is
 * searched. TP results open a topic; BS results open a session, dissection, topic or unit.
 */
class SearchFragment : HiltLearnFragment<FragmentTpSearchBinding>() {

    /**
     * Scoped to this fragment; its searchQuery is shared with the query listener to tell a fresh
     * edit from the box being set to the query already searched.
     */
    val searchViewModel: SearchViewModel by viewModels()
    /**
     * cameFrom is compared with "TP" in initViews and search, so any other value, null included,
     * takes the BS path; a null program is sent as an empty string.
     */
    val searchArgs: SearchFragmentArgs by navArgs()

    /** BS results. */
    var courseAdapter: ItemListAdapter? = null

    /** TP results. */
    var mentorAdapter: ItemListAdapter? = null

    /** Subject chips filtering the results. */
    var recentSearchAdapter: ItemListAdapter? = null

    /** Suggestions for the query being typed. */
    var categoryAdapter: ItemListAdapter? = null

    /** Recent searches. */
    var bannerAdapter: ItemListAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTpSearchBinding =
        TpSearchBindingInflater

    override fun getViewModel(): BaseViewModel = searchViewModel

    fun viewBinding(): FragmentTpSearchBinding = binding

    override fun initViews() {
        // Each delegate gets an item binding inflated from the fragment's context with no parent.
        val inflater = LayoutInflater.from(requireContext())
        courseAdapter = ItemListAdapter(SearchResultClickListener(0, this), BsResultDelegate(TopicStudyItemBinding.inflate(inflater, null)))
        recentSearchAdapter = ItemListAdapter(SearchResultClickListener(1, this), TpSubjectDelegate(ItemDissectionTypeBinding.inflate(inflater, null)))
        bannerAdapter = ItemListAdapter(SearchResultClickListener(2, this), RecentSearchDelegate(ItemRecentSearchesBinding.inflate(inflater, null)))
        mentorAdapter = ItemListAdapter(SearchResultClickListener(3, this), TpResultDelegate(SearchFilterItemBinding.inflate(inflater, null)))
        categoryAdapter = ItemListAdapter(SearchResultClickListener(4, this), StringDelegate(SearchSuggestionsBinding.inflate(inflater, null)))

        binding.rvRecentSearches.adapter = bannerAdapter
        binding.rvSearchSuggestions.adapter = categoryAdapter
        binding.rvHorizontalList.adapter = recentSearchAdapter
        // Only one of the two result adapters is attached to the results list, and the choice is
        // made once here.
        binding.rvSearchResults.adapter = if (searchArgs.cameFrom == "TP") mentorAdapter else courseAdapter

        binding.ivBack.setOnClickListener(SearchClickListener(this, 0))
        binding.tvClear.setOnClickListener(SearchClickListener(this, 1))
        binding.searchView.setOnQueryTextListener(queryListener)
        // Expands the search view so the query field is open as soon as the screen shows.
        binding.searchView.isIconified = false

        // The observers are tied to viewLifecycleOwner, so they stop delivering once this view is
        // destroyed.
        searchViewModel.resultsLiveData.observe(viewLifecycleOwner) { SearchStateObserver(1, this).invoke(it) }
        searchViewModel.recentLiveData.observe(viewLifecycleOwner) { SearchStateObserver(0, this).invoke(it) }
        searchViewModel.mentorLiveData.observe(viewLifecycleOwner) { SearchStateObserver(2, this).invoke(it) }
        searchViewModel.loadingResult.observe(viewLifecycleOwner, SearchResponseCallback(this, 0))
        searchViewModel.bannerResult.observe(viewLifecycleOwner, SearchResponseCallback(this, 1))
        searchViewModel.suggestionResult.observe(viewLifecycleOwner, SearchResponseCallback(this, 2))

        // Starting state: only the recent-searches area can show, and setRecentVisibility shows it
        // only once resultsLiveData holds at least one entry.
        binding.searchResultsGroup.hide()
        binding.rvSearchSuggestions.hide()
        binding.noDataFound.root.hide()
        searchViewModel.loadRecentSearches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // before it runs.
        viewLifecycleOwner.lifecycleScope.launch {
            hideKeyboardDelayed(this@SearchFragment, binding.searchView)
        }
    }

    private val queryListener = object : SearchView.OnQueryTextListener {
        // Returning true in both branches tells SearchView that the submit was handled, so it runs
        // no default action; a query that is blank after trimming is ignored.
        override fun onQueryTextSubmit(query: String?): Boolean {
            val text = query?.trim().orEmpty()
            if (text.isEmpty()) return true
            search(text)
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            val text = newText?.trim().orEmpty()
            // The box was set to the query just searched (a suggestion or recent search picked).
            if (text.isNotEmpty() && text == searchViewModel.searchQuery) return true
            // Stored before branching so the guard above can skip a later change event that
            // carries this same text; the empty string never matches that guard, so clearing
            // always runs.
            searchViewModel.searchQuery = text
            if (text.isEmpty()) {
                binding.rvSearchSuggestions.hide()
                binding.searchResultsGroup.hide()
                binding.noDataFound.root.hide()
                // Passing whether recent searches exist makes the group show again when there are
                // any; setRecentVisibility repeats the same check.
                setRecentVisibility(!searchViewModel.resultsLiveData.value.isNullOrEmpty())
            } else if (text.length >= MIN_SUGGESTION_LENGTH) {
                searchViewModel.suggestionSource.value = Triple(text, searchArgs.program ?: "", searchArgs.actionUrl)
            }
            return true
        }
    }

    /** Searches a typed query: TP by query, BS by query and the program of the screen. */
    private fun search(query: String) {
        // Set first so that onQueryTextChange ignores a later change event carrying this same
        // text.
        searchViewModel.searchQuery = query
        // Hides every other panel and shows progress; progress is hidden again by showNoResults
        // and handleError.
        setRecentVisibility(false)
        binding.rvSearchSuggestions.hide()
        binding.noDataFound.root.hide()
        binding.searchProgress.show()
        if (searchArgs.cameFrom == "TP") {
            searchViewModel.bannerLiveSource.value = Pair(query, true)
        } else {
            searchViewModel.loadingSource.value = Triple(query, searchArgs.program ?: "", "")
        }
        // Saved with an empty category. saveSearch returns early on a blank query, but none
        // reaches here because submit trims the text and rejects it when empty.
        searchViewModel.saveSearch(query, "")
    }

    /** Shows the recent searches (and the clear action) only when asked and when there are any. */
    fun setRecentVisibility(visible: Boolean) {
        // Both the caller's flag and a non-empty recent list are required, and a null list counts
        // as empty.
        if (visible && !searchViewModel.resultsLiveData.value.isNullOrEmpty()) {
            binding.groupRecentSearches.show()
        } else {
            binding.groupRecentSearches.hide()
        }
    }

    /** Nothing matched the query. */
    fun showNoResults() {
        binding.searchProgress.hide()
        binding.rvSearchSuggestions.hide()
        binding.searchResultsGroup.hide()
        binding.noDataFound.root.show()
    }

    fun onEmptyResults() {
        // Both adapters are emptied, whichever one is attached to the results list.
        mentorAdapter?.submitList(emptyList())
        courseAdapter?.submitList(emptyList())
        showNoResults()
    }

    fun handleError(error: ServerError?, message: String?) {
        // Hides the progress started by search before showError reports the failure.
        binding.searchProgress.hide()
        showError(error, message)
    }

    /** Forgets the recent searches of the product. */
    fun clearResults() {
        // clearRecentSearches launches the reset in a coroutine and sets the stored count to zero
        // at once; the group is hidden here without waiting for resultsLiveData to change.
        searchViewModel.clearRecentSearches()
        setRecentVisibility(false)
    }

    companion object {
        /** Suggestions are asked for from this many typed characters on. */
        const val MIN_SUGGESTION_LENGTH = 2
    }
}
