package app.alvatro.bindings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseMultiListFragment
import com.zentatra.medace.R
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import filters.ViewUtils

/**
 * Hilt host of the TP bookmark screen (tabs of bookmark kinds above the paged bookmarks): it
 * builds the fragment's component on first use, wraps the context for views, gets view models
 * from the Hilt factory, and gives the screen its list helpers. Items reach the click handlers
 * untyped; [TH]/[TV] name what the two lists hold.
 */
abstract class MyBookMarkBase<TH, VBH : ViewBinding, TV, VBV : ViewBinding> :
    BaseMultiListFragment<Any?, VBH, Any?, VBV>(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /** False while a reload must not delete the bookmark a review screen reported. */
    var callRemoveBookmark = true

    /** The tab (bookmark kind) list. */
    val horizontalAdapter: ItemListAdapter
        get() = baseHorizontalAdapter

    /** The bookmark list. */
    val verticalAdapter: ItemListAdapter
        get() = baseVerticalAdapter

    fun toggleLoading(show: Boolean) {
        if (show) ViewUtils.show(getProgressBar()) else ViewUtils.hide(getProgressBar())
    }

    /** A short message for a failed load; a missing message shows the generic one. */
    fun showInfoMessage(message: String?) {
        Toast.makeText(
            requireContext(),
            message ?: getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }

    /** Swaps the bookmark list for the "no content" message, or back. */
    fun showNoDataMessage(show: Boolean) = showMessage(getString(R.string.no_content_found), show)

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
