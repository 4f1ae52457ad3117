/*
 * Handles the results of four fragment requests, picked by kind: creating a bookmark (0), removing
 * it (1), loading one dissection (2) and loading a list of dissections (any other kind). Every
 * success goes to the base handler first, then updates the fragment's selected model, player or
 * view model data; every error also goes to the base handler, and all kinds except 2 then show it
 * on the fragment.
 */
package app.dissection

import com.zentatra.medace.api.ServerError
import com.zentatra.medace.api.bookmark.CreateBookmarkResponse
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment
import api.ErrorHandlingCallback
import filters.setExpandableText

// Function/callback wrappers for DissectionVideoDetailsFragment
// 'kind' selects which of several structurally-similar functions to execute.
class DissectionVideoDetailsCallback(
    val fragment: DissectionVideoDetailsFragment,
    val kind: Int
) : ErrorHandlingCallback<Any?>(null, fragment) {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        when (kind) {
            0 -> {
                val it = data as CreateBookmarkResponse?
                if (it != null) {
                    // Storing the new id makes bkmId non-empty, so the next bookmark click asks to
                    // remove instead of creating.
                    fragment.selectedDissectionModel.bkmId = it.bmkId
                    fragment.updateBookmarkIcon(fragment.selectedDissectionModel.bkmId)
                }
            }
            1 -> {
                val it = data as Unit?
                fragment.selectedDissectionModel.bkmId = ""
                fragment.updateBookmarkIcon(fragment.selectedDissectionModel.bkmId)
            }
            2 -> {
                val it = data as Dissection?
                if (it != null) {
                    // The model is replaced first, so every later read in this branch uses the new
                    // video id, description and bkmId.
                    fragment.selectedDissectionModel = it
                    it.region?.let {
                        fragment.viewModel.titleData.value = it
                    }
                    // The current video is cleared before the new id is loaded, then the download
                    // status and bookmark icon are refreshed for that same id.
                    fragment.binding.dissectionVideo.videoView?.clear()
                    fragment.binding.dissectionVideo.loadVideoById(
                        fragment.selectedDissectionModel.videoId.toString(),
                        fragment.requireActivity(), true
                    )
                    fragment.checkDownloadStatus(fragment.selectedDissectionModel.videoId.toString())
                    fragment.binding.tvDissectionVideoDescription.setExpandableText(
                        fragment.selectedDissectionModel.description ?: "",
                        2,
                        true,
                        null
                    )
                    fragment.updateBookmarkIcon(fragment.selectedDissectionModel.bkmId)
                }
            }
            else -> {
                // Only the List type is checked at run time; element types are erased, so elements
                // of another type pass this cast.
                val it = data as List<Dissection?>?
                if (it != null) {
                    fragment.viewModel.eventData.value = it
                }
            }
        }
    }
    override fun onError(error: ServerError?, data: Any?, errorCode: Int?, throwable: Throwable?) {
        when (kind) {
            0 -> {
                val it = data as CreateBookmarkResponse?
                super.onError(error, it, errorCode, throwable)
                fragment.showError(error, throwable?.message)
            }
            1 -> {
                val it = data as Unit?
                super.onError(error, it, errorCode, throwable)
                fragment.showError(error, throwable?.message)
            }
            2 -> {
                super.onError(error, data as Dissection?, errorCode, throwable)
            }
            else -> {
                val it = data as List<Dissection?>?
                super.onError(error, it, errorCode, throwable)
                fragment.showError(error, throwable?.message)
            }
        }
    }
}
