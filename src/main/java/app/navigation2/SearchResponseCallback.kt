/*
 * Receives the outcome of one search request and applies it to a SearchFragment, with the
 * constructor mode choosing which response type the untyped payload is cast to. Each handler first
 * hands the cast payload to the ErrorHandlingCallback base, then updates the fragment's binding,
 * adapters and searchViewModel state. The two result modes refill the course or mentor list and
 * rebuild recentSet as an "All" entry followed by one subject per result, which then feeds
 * recentSearchAdapter. The suggestion mode publishes a string list through recentLiveData, shaped
 * by where the search was opened from.
 */
package app.navigation2

import api.ErrorHandlingCallback
import api.OnceValue
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.search.BSSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchSubject
import com.zentatra.medace.api.search.TpSearchSuggestionResponse
import com.zentatra.medace.ui.tpsearch.SearchFragment
import filters.formatSubject
import filters.hide
import filters.show

// mode 0: BS search results, mode 1: TP search results, otherwise: search suggestions
class SearchResponseCallback(private val fragment: SearchFragment, private val mode: Int) : ErrorHandlingCallback<Any?>(null, fragment) {

    /**
     * All modes handle errors the same way apart from the cast: a non-null payload of the wrong
     * type throws ClassCastException here, while null passes through. The progress bar is hidden
     * so a failed request does not leave it showing, and handleError receives both the server
     * error and the throwable's message, either of which may be null.
     */
    override fun onError(e: ServerError?, o: Any?, integer: Int?, e1: Throwable?) {
        when (mode) {
            0 -> with(fragment) {
                super.onError(e, o as BSSearchResultsResponse?, integer, e1)
                binding.searchProgress.hide()
                handleError(e, e1?.message ?: null)
            }
            1 -> with(fragment) {
                super.onError(e, o as TpSearchResultsResponse?, integer, e1)
                binding.searchProgress.hide()
                handleError(e, e1?.message ?: null)
            }
            else -> with(fragment) {
                super.onError(e, o as TpSearchSuggestionResponse?, integer, e1)
                binding.searchProgress.hide()
                handleError(e, e1?.message ?: null)
            }
        }
    }

    /**
     * The base onSuccess is called before the null check, so it sees the payload even when it is
     * null; a null payload then leaves every view untouched.
     */
    override fun onSuccess(o: Any?) {
        when (mode) {
            0 -> with(fragment) {
                val response = o as BSSearchResultsResponse?
                super.onSuccess(response)
                response?.let {
                    binding.rvSearchResults.show()
                    binding.rvSearchSuggestions.hide()
                    binding.searchProgress.hide()
                    courseAdapter?.submitList(null)
                    courseAdapter?.submitList(it.result)
                    if (it.result.isNotEmpty()) {
                        // Subject chips are built only when the first result's cat is "LEARN", and
                        // the whole list is then stored as courses; any other first category hides
                        // the horizontal list without touching courseList or recentSet.
                        if (it.result[0].cat == "LEARN") {
                            searchViewModel.courseList.clear()
                            searchViewModel.courseList.addAll(it.result)
                            searchViewModel.recentSet.clear()
                            searchViewModel.recentSet.add(TpSearchSubject(getString(R.string.all), true))
                            for (item in it.result) {
                                // Results whose metadata.sub is null add no chip. Example: subs
                                // "x", null and "y" give recentSet = All, formatSubject("x"),
                                // formatSubject("y").
                                val tpSearchSubject = item.metadata.sub?.let { it1 ->
                                    TpSearchSubject(
                                        formatSubject(it1),
                                        false
                                    )
                                }
                                if (tpSearchSubject != null) {
                                    searchViewModel.recentSet.add(tpSearchSubject)
                                }
                            }
                            if (searchViewModel.recentSet.isNotEmpty()) {
                                binding.rvHorizontalList.show()
                                recentSearchAdapter?.submitList(searchViewModel.recentSet.toList())
                            } else {
                                binding.rvHorizontalList.hide()
                            }
                        } else {
                            binding.rvHorizontalList.hide()
                        }
                    } else {
                        binding.rvHorizontalList.hide()
                    }
                }
            }
            1 -> with(fragment) {
                val response = o as TpSearchResultsResponse?
                super.onSuccess(response)
                response?.let {
                    binding.searchResultsGroup.show()
                    binding.rvSearchSuggestions.hide()
                    binding.searchProgress.hide()
                    // mentorList is emptied before the emptiness check, so an empty response
                    // leaves it empty and hands the visible outcome to onEmptyResults;
                    // mentorAdapter is not resubmitted in that case.
                    searchViewModel.mentorList.clear()
                    if (it.result.isNotEmpty()) {
                        searchViewModel.mentorList.addAll(
                            it.result
                        )
                        mentorAdapter?.submitList(it.result)
                        searchViewModel.recentSet.clear()
                        searchViewModel.recentSet.add(TpSearchSubject(getString(R.string.all), true))
                        // Unlike the mode 0 branch, every mentor result adds a chip from its sub,
                        // with no null filtering.
                        for (item in it.result) {
                            searchViewModel.recentSet.add(
                                TpSearchSubject(
                                    formatSubject(item.sub),
                                    false
                                )
                            )
                        }
                        if (searchViewModel.recentSet.toList().isNotEmpty()) {
                            binding.rvHorizontalList.show()
                            recentSearchAdapter?.submitList(searchViewModel.recentSet.toList())
                        } else {
                            binding.rvHorizontalList.hide()
                        }
                    } else {
                        onEmptyResults()
                    }
                }
            }
            else -> with(fragment) {
                val response = o as TpSearchSuggestionResponse?
                super.onSuccess(response)
                response?.let {
                    val suggests = it.suggests
                    // searchArgs.from selects the output: "TP" publishes the raw suggestions, "BS"
                    // turns them into phrases, and any other value leaves recentLiveData
                    // unchanged.
                    val from = searchArgs.from
                    val query = searchViewModel.searchQuery
                    val recentLiveData = searchViewModel.recentLiveData
                    if (from == "TP") {
                        recentLiveData.value = OnceValue(suggests.toMutableList())
                    } else if (from == "BS") {
                        // Turn each suggestion category into a readable query
                        val list = ArrayList<String>()
                        // Each known category appends the current searchQuery plus a fixed phrase,
                        // and unknown categories add nothing. Example: query "anatomy" with
                        // suggests LEARN, WEBINAR and OTHER yields "anatomy learn" and "anatomy
                        // webinar".
                        for (suggestion in suggests) {
                            if (suggestion == "DCS") {
                                list.add(query + " doubt clearance")
                            }
                            if (suggestion == "DISECTION") {
                                list.add(query + " Dissection video")
                            }
                            if (suggestion == "LEARN") {
                                list.add(query + " learn")
                            }
                            if (suggestion == "LIVE_TUTOR") {
                                list.add(query + " live tutoring")
                            }
                            if (suggestion == "WEBINAR") {
                                list.add(query + " webinar")
                            }
                        }
                        // The list is wrapped in OnceValue and assigned even when empty, so a new
                        // value is set even when no category matched.
                        recentLiveData.value = OnceValue(list)
                    }
                }
            }
        }
    }
}
