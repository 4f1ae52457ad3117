package us.zoom.proguard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.viewmodel.MMRemindersViewModel

/**
 * Stands in for the meeting SDK's MMRemindersViewModelFactory (us.zoom.proguard, not served):
 * builds the reminders view model on the given repository and messenger.
 */
class MMRemindersViewModelFactory(
    private val repository: ReminderRepository,
    private val application: Application,
    private val inst: MessengerInstance,
    private val navigator: ZmNavigator,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MMRemindersViewModel(repository, application, inst, navigator) as T
}
