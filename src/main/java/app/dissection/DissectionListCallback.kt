/*
 * Takes the result of a dissection list request for BSDissectionListFragment and writes it into
 * that fragment's view model. The type given at construction decides how the untyped body is read:
 * 0 means a DissectionResponse of paged items, and any other value means a
 * DissectionRegionResponse of regions. A result is applied only while the fragment's selected type
 * still matches it, so a late reply meant for the other type is dropped.
 */
package app.dissection

import api.ErrorHandlingCallback
import constants.DissectionType
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.dissection.DissectionRegionResponse
import com.zentatra.medace.api.dissection.DissectionResponse
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.ui.dissection.BSDissectionListFragment

class DissectionListCallback(private val fragment: BSDissectionListFragment, private val type: Int) : ErrorHandlingCallback<Any>(null, fragment){
    override fun onError(
        error: ServerError?,
        responseBody: Any?,
        code: Int?,
        throwable: Throwable?
    ) {
        when(type) {
            0 -> {
                super.onError(error, responseBody as DissectionResponse?, code, throwable)
            }
            else -> {
                super.onError(error, responseBody as DissectionRegionResponse?, code, throwable)
            }
        }
        // This runs after the base handling for both types. The fragment shows the error together
        // with the throwable's message, or null when there is no throwable.
        fragment.showError(error, throwable?.message)
    }

    override fun onSuccess(responseBody: Any?) {
        when(type) {
            0 -> {
                val response = responseBody as DissectionResponse?
                super.onSuccess(response)
                response?.run {
                    if (fragment.selectedType?.type == DissectionType.ALL){
                        // Page 0 replaces the list and later pages append to it. The append is
                        // skipped when the live value is null.
                        if (fragment.page == 0) {
                            fragment.viewModel.selectedDissection.value = this.data
                        }else{
                            fragment.viewModel.selectedDissection.value?.addAll(this.data)
                        }
                        fragment.pendingLoad = false
                        // nextoffset becomes the next page to request. A null offset sets
                        // endReached, so no further pages are loaded.
                        this.nextoffset?.let {
                            fragment.page = it
                        } ?: run{
                            fragment.endReached = true
                        }
                    }
                }
            }
            else -> {
                val response = responseBody as DissectionRegionResponse?
                super.onSuccess(response)
                response?.run {
                    if (fragment.selectedType?.type == DissectionType.REGION){
                        fragment.viewModel.selectedDissection.value?.clear()
                        // Each region becomes one Dissection whose title is the region name, with
                        // no subs and with the region's video count.
                        fragment.viewModel.selectedDissection.value = this.regions.map { Dissection(icon = it.icon, region = it.region, title = it.region, subs = emptyList(), subject = it.subject, dissectionType = DissectionType.REGION, regionVideoCount = it.count)}.toMutableList()
                    }
                }
            }
        }
    }

}
