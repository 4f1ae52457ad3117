package com.zentatra.medace.ui.tpsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.OnceValue
import api2.AppUtils
import api2.PreferenceStore
import app.constants.SuggestionType
import app.nav.ProductType
import app.navigation2.SearchFlowFunction
import app.navigation2.loadRecentSearchesAndPostCoroutine
import app.navigation2.loadRowCountCoroutine
import app.navigation2.resetSearchResultsCoroutine
import app.navigation2.saveRecentSearchCoroutine
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentatra.medace.api.home.Mentors
import com.zentatra.medace.api.search.TpSearchSubject
import com.zentatra.medace.data.room.dao.RecentSearchDao
import com.zentatra.medace.data.room.entities.RecentSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.SearchRepository

/**
 * Search of both products. TP searches a query (bannerLiveSource: query and whether it was typed);
 * BS searches a query for a program and category (loadingSource); suggestionSource asks for
 * suggestions while the user types. Recent searches are kept in Room per product.
 */
class SearchViewModel(
    val searchUseCase: SearchRepository,
    val prefsUtils: PreferenceStore,
    val recentSearchDao: RecentSearchDao,
) : BaseViewModel() {

    /** The product searched: its recent searches are kept apart from the other product's. */
    fun getProductType(): ProductType = AppUtils.getChosenProduct(prefsUtils)

    /** Recent searches of the product, newest first, one per display text. */
    val resultsLiveData = MutableLiveData<List<RecentSearch>>()

    /** Number of recent searches stored for the product. */
    val mentorLiveData = MutableLiveData<Int>()

    /** Suggestions for the query being typed, shown once. */
    val recentLiveData = MutableLiveData<OnceValue<List<String>>>()

    var searchQuery: String = ""

    /** Category (SuggestionType name) of the last BS suggestion chosen. */
    var lastQuery: String = ""

    /** BS results of the last search, for the subject chips to filter. */
    val courseList = mutableListOf<Any>()

    /** TP results of the last search, for the subject chips to filter. */
    val mentorList = mutableListOf<Any>()

    /** The subject chips: "All" and the subjects of the results. */
    val recentSet = LinkedHashSet<TpSearchSubject>()

    val bannerLiveSource = MutableLiveData<Pair<String, Boolean>>()

    @Suppress("UNCHECKED_CAST")
    val bannerResult: LiveData<Any?> = bannerLiveSource.switchMap {
        SearchFlowFunction(this, 1).invoke(it) as LiveData<Any?>
    }

    val loadingSource = MutableLiveData<Triple<String, String, String>>()

    @Suppress("UNCHECKED_CAST")
    val loadingResult: LiveData<Any?> = loadingSource.switchMap {
        SearchFlowFunction(this, 0).invoke(it) as LiveData<Any?>
    }

    /** (query, program, actionUrl) of the suggestions to ask for. */
    val suggestionSource = MutableLiveData<Triple<String, String, String>>()

    @Suppress("UNCHECKED_CAST")
    val suggestionResult: LiveData<Any?> = suggestionSource.switchMap {
        SearchFlowFunction(this, 2).invoke(it) as LiveData<Any?>
    }

    /** Stores the search and publishes the updated recent searches. */
    fun saveSearch(query: String, category: String) {
        if (query.isBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            saveRecentSearchCoroutine(query, category, this@SearchViewModel)
        }
    }

    fun loadRecentSearches() {
        viewModelScope.launch {
            loadRecentSearchesAndPostCoroutine(this@SearchViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadRowCountCoroutine(this@SearchViewModel)
        }
    }

    fun clearRecentSearches() {
        viewModelScope.launch {
            resetSearchResultsCoroutine(this@SearchViewModel)
        }
        mentorLiveData.value = 0
    }

    /** The query as shown: a BS search in a category reads "query <category label>". */
    fun searchDisplayText(recentSearch: RecentSearch): String {
        val label = SuggestionType.entries.find { it.name == recentSearch.category }?.label
        return if (label.isNullOrEmpty()) recentSearch.searchQuery else recentSearch.searchQuery + " " + label
    }

    fun getSearchDisplayText(recentSearch: RecentSearch): String = searchDisplayText(recentSearch)

    /** The mentors of a session result; the server sends them as a JSON array. */
    fun getParsedMentorInfo(mentors: String?): List<Mentors> {
        if (mentors.isNullOrBlank()) return emptyList()
        return try {
            Gson().fromJson<List<Mentors>>(mentors, object : TypeToken<List<Mentors>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
