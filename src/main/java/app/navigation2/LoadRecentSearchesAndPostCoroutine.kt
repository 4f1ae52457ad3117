/*
 * Loads recent searches for the current product type on the IO dispatcher, then posts the result,
 * which may be null, to resultsLiveData.
 */
package app.navigation2

import com.zentatra.medace.ui.tpsearch.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRecentSearchesAndPostCoroutine(viewModel: SearchViewModel) {
    viewModel.resultsLiveData.postValue(
        withContext(Dispatchers.IO) {
            loadRecentSearchesCoroutine(viewModel)
        }
    )
}
