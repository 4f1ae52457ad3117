/*
 * Returns the stored recent searches for the product type name, or null. It does no dispatcher
 * switch of its own.
 */
package app.navigation2

import com.zentatra.medace.data.room.entities.RecentSearch
import com.zentatra.medace.ui.tpsearch.SearchViewModel

suspend fun loadRecentSearchesCoroutine(viewModel: SearchViewModel): List<RecentSearch>? {
    return viewModel.recentSearchDao.getRecentSearchList(viewModel.getProductType().name)
}
