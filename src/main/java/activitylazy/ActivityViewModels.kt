package activitylazy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the owner of an activity-scoped view model.
 */
object ActivityViewModels {
    /**
     * The activity of the fragment [provider] supplies (or the supplied owner itself when it is not
     * a fragment), so every fragment of the activity shares the view model.
     */
    @JvmStatic
    fun ownerOf(provider: () -> ViewModelStoreOwner): ViewModelStoreOwner {
        val owner = provider()
        return if (owner is Fragment) owner.requireActivity() else owner
    }
}
