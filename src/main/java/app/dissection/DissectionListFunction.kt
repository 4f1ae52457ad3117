/*
 * Wraps two calls on the view model's repository as one single-argument function, picked by kind.
 */
package app.dissection

import com.zentatra.medace.api.dissection.DissectionRequest
import com.zentatra.medace.ui.dissection.BSDissectionListViewModel

// Function/callback wrappers for BSDissectionListViewModel
// 'kind' selects which of several structurally-similar functions to execute.
class DissectionListFunction(
    val viewModel: BSDissectionListViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a DissectionRequest; any other input type throws
                // ClassCastException.
                val it = value as DissectionRequest
                return viewModel.repository.fetchDissections(it)
            }
            else -> {
                // Other kinds use the input only for a cast that requires an Int or null, then
                // fetch the region list.
                value as Int?
                return viewModel.repository.fetchRegionList()
            }
        }
    }
}
