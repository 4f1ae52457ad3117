package app.ui.base3

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.zentatra.medace.api.notes.NotesRequest
import com.zentatra.medace.ui.notes.NotesDialogViewModel
import network.FlowBuilder

/**
 * The notes dialog's save request (a [NotesRequest] set on resultLive) as a call: uploads the note
 * with its files and gives the call's states (loading, then success or error) as LiveData.
 */
class NotesUploadLambda(private val viewModel: NotesDialogViewModel) : (Any?) -> LiveData<Any?> {

    override fun invoke(request: Any?): LiveData<Any?> {
        val notesRequest = request as NotesRequest
        val holder = viewModel.notesUC
        // Multipart upload: authorisation headers only, the parts carry their own content types.
        val headers = holder.apiUtils.getTokenHeaders()
        @Suppress("UNCHECKED_CAST")
        return FlowBuilder.build {
            holder.repo.notesService.makeANote(
                headers,
                notesRequest.mcq_id,
                notesRequest.notes,
                notesRequest.type,
                notesRequest.files?.toTypedArray()
            )
        }.asLiveData() as LiveData<Any?>
    }
}
