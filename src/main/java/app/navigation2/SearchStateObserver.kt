/*
 * Applies values from the search view model's observed sources to the fragment, with the type code
 * given at construction saying how to read each value. Code 0 reads a one-shot suggestion list,
 * code 1 a banner list, and any other code a count that switches the recent-searches section.
 */
package app.navigation2

import com.zentatra.medace.ui.tpsearch.SearchFragment
import api.OnceValue
import filters.hide
import filters.show

class SearchStateObserver(val type: Int, private val fragment: SearchFragment): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val data = it as OnceValue<*>
                // A value already taken is ignored, so the same suggestion list is applied only
                // once.
                if (!data.taken) {
                    fragment.getBinding().searchResultsGroup.hide()
                    fragment.viewBinding().searchProgress.hide()
                    fragment.viewBinding().rvSearchSuggestions.show()

                    if (!(data.value as Collection<*>).isEmpty()) {
                        fragment.categoryAdapter?.submitList(
                            (data.take() ?: data.value) as List<Nothing>
                        )
                    } else {
                        // An empty suggestion list shows the no-results state instead of clearing
                        // the adapter.
                        fragment.showNoResults()
                    }
                }

            }
            1 -> {
                val banners = it as List<Nothing>?
                fragment.bannerAdapter?.submitList(banners)
                fragment.bannerAdapter?.notifyDataSetChanged()
                // The recent section shows only when the search box is empty and banners is
                // non-null and non-empty; any typed text hides it.
                if (!fragment.viewBinding().searchView.query.isNotEmpty()) {
                    if (!banners.isNullOrEmpty()) {
                        fragment.setRecentVisibility(true)
                    } else
                        fragment.setRecentVisibility(false)
                } else {
                    fragment.setRecentVisibility(false)
                }

            }
            else -> {
                val size = it as Int
                // A positive count shows the recent section; zero or a negative count hides it.
                if (size > 0) {
                    fragment.setRecentVisibility(true)
                } else
                    fragment.setRecentVisibility(false)
            }
        }
    }
}
