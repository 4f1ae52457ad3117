/*
 * Reads the recent-search row count for the current product type and posts it to mentorLiveData.
 */
package app.navigation2

import com.zentatra.medace.ui.tpsearch.SearchViewModel

suspend fun loadRowCountCoroutine(viewModel: SearchViewModel) {
    viewModel.mentorLiveData.postValue(viewModel.recentSearchDao.getRowCount(viewModel.getProductType().name))
}
