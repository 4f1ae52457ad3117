/*
 * Deletes the recent searches kept under the view model's product type name, running on the
 * caller's context.
 */
package app.navigation2

import com.zentatra.medace.ui.tpsearch.SearchViewModel

suspend fun clearRecentSearchesCoroutine(viewModel: SearchViewModel) {
    viewModel.recentSearchDao.deleteRecentSearchList(viewModel.getProductType().name)
}
