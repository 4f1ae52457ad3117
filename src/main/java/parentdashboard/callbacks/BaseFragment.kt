package parentdashboard.callbacks

import androidx.viewbinding.ViewBinding
import app.nav.HiltScreenFragment
import app.ui.base.BaseViewModel

/**
 * The base of the product shell (ParentDashboardFragment): the screen names its view model in
 * [createViewModel] and builds its bottom bar and child navigation in [setupNavigation] once its
 * view exists. initialized records, for the whole process, that the shell has set up its
 * navigation once; the destination listener clears it on the first destination change.
 */
abstract class BaseFragment<VB : ViewBinding> : HiltScreenFragment<VB>() {

    abstract fun createViewModel(): BaseViewModel

    abstract fun setupNavigation()

    override fun getViewModel(): BaseViewModel? = createViewModel()

    override fun initViews() {
        setupNavigation()
        initialized = true
    }

    companion object {
        @JvmStatic
        var initialized: Boolean = false
    }
}
