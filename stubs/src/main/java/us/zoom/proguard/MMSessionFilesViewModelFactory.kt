package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.viewmodel.MMSessionFilesViewModel

/**
 * Stands in for the meeting SDK's MMSessionFilesViewModelFactory (us.zoom.proguard, not served):
 * builds a chat's file list view model on the given messenger.
 */
class MMSessionFilesViewModelFactory(private val inst: MessengerInstance) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MMSessionFilesViewModel(inst) as T
}
