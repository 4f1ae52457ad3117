package app.ui.base3

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the notes dialog (a bottom sheet): builds the fragment's component on first use,
 * wraps the context for views, and gets view models from the Hilt view model factory. The screen
 * names its view model in [mViewModel], which is what the sheet base uses as its view model.
 */
abstract class BaseHiltFragment<VB : ViewBinding> : BaseBottomSheetFragment<VB>(),
    GeneratedComponentManager<Any> {

    /** The screen's view model. */
    abstract val mViewModel: BaseViewModel

    override fun getBaseViewModel(): BaseViewModel? = mViewModel

    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            val base = super.getContext() ?: return
            componentContext = FragmentComponentManager.createContextWrapper(base, this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(base)
        }
    }

    override fun getContext(): Context? {
        // Before attach there is no base context, so there is nothing to wrap.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
