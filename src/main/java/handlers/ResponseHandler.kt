package handlers

import api.ErrorHandlingCallback
import com.zentatra.medace.R
import com.zentatra.medace.api.ServerError
import com.zentatra.medace.ui.notes.NotesDialogFragment
import filters.ViewUtils

/**
 * Result of saving a note: while it uploads the progress shows; on success the dialog closes and
 * hands "status_mcq_notes" back to the screen that opened it; on failure the error is shown and
 * the dialog can be closed again by tapping outside.
 */
class ResponseHandler(private val fragment: NotesDialogFragment) : ErrorHandlingCallback<Any?>(null, fragment) {

    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        ViewUtils.postResult(fragment, "status_mcq_notes", true)
        fragment.dismiss()
    }

    override fun onError(error: ServerError?, data: Any?, expected: Int?, throwable: Throwable?) {
        super.onError(error, data, expected, throwable)
        fragment.dialog?.setCanceledOnTouchOutside(true)
        fragment.showError(error, fragment.getString(R.string.something_went_wrong))
    }
}
