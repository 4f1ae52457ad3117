/*
 * Saves a search for the current product type and trims the stored rows. It then reloads the list
 * and posts it with entries that share display text removed.
 */
package app.navigation2

import com.zentatra.medace.data.room.entities.RecentSearch
import com.zentatra.medace.ui.tpsearch.SearchViewModel

suspend fun saveRecentSearchCoroutine(
    searchQuery: String,
    category: String,
    viewModel: SearchViewModel,
) {
    val recentSearchList = RecentSearch(
        searchQuery = searchQuery,
        category = category,
        type = viewModel.getProductType().name
    )
    viewModel.recentSearchDao.insertRecentSearchItem(recentSearchList)
    // The trim runs after the insert so the new row counts toward the limit. Which rows are
    // removed is left to the DAO.
    viewModel.recentSearchDao.deleteExceededRowCount(viewModel.getProductType().name)
    val existingRecentSearches =
        viewModel.recentSearchDao.getRecentSearchList(viewModel.getProductType().name)

    if (existingRecentSearches != null) {
        // Keep only the first entry for each display text
        val uniqueToDisplaySet = HashSet<String>()
        val uniquePairedList = ArrayList<RecentSearch>()
        for (pair in existingRecentSearches) {
            // HashSet.add returns false for a repeat, so if two entries both display "abc", only
            // the first in DAO order is kept.
            if (uniqueToDisplaySet.add(viewModel.searchDisplayText(pair))) {
                uniquePairedList.add(pair)
            }
        }
        val outputList = uniquePairedList.toMutableList()
        // The empty list is posted first and the result second. Because postValue can merge
        // pending posts, observers may see only the last value.
        viewModel.resultsLiveData.postValue(ArrayList())
        viewModel.resultsLiveData.postValue(outputList)
    }
}
