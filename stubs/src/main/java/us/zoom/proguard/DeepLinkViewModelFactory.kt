package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.deeplink.DeepLinkViewModel

/**
 * Stands in for the meeting SDK's DeepLinkViewModelFactory (us.zoom.proguard, not served): builds
 * the deep-link view model on the given repository and messenger.
 */
class DeepLinkViewModelFactory(
    private val repository: DeepLinkRepository,
    private val inst: MessengerInstance,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DeepLinkViewModel(repository, ChatInfoRepository(inst), DeepLinkStorageRepository(), inst) as T
}
