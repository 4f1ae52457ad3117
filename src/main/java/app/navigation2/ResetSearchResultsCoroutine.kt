/*
 * Clears recent searches for the current product type on the IO dispatcher, then posts an empty
 * list so observers show no results.
 */
package app.navigation2

import com.zentatra.medace.ui.tpsearch.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetSearchResultsCoroutine(viewModel: SearchViewModel) {
    withContext(Dispatchers.IO) {
        clearRecentSearchesCoroutine(viewModel)
    }
    // This runs only after the delete has finished, because withContext suspends until its block
    // ends.
    viewModel.resultsLiveData.postValue(ArrayList())
}
