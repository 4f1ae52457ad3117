/*
 * Sets mediatorLiveData to isLoading OR a second flag, which is hasFiles when observerType is 0
 * and enabledLive otherwise. A null flag counts as false.
 */
package app.ui.base3

import com.zentatra.medace.ui.notes.NotesDialogViewModel

internal class NotesLoadingObserver(
    private val observerType: Int,
    private val viewModel: NotesDialogViewModel
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        when (observerType) {
            0 -> viewModel.mediatorLiveData.value = isLoading || viewModel.hasFiles.value == true
            else -> viewModel.mediatorLiveData.value = isLoading || viewModel.enabledLive.value == true
        }
    }
}
