/*
 * Turns the multi-list base's horizontal and vertical hooks into primary and secondary ones for
 * the flashcard screens, and carries Hilt's fragment wiring. The base asks for the two row
 * holders, calls onListsReady once both lists are attached, and reports taps per list; the final
 * overrides route these to the subclass methods. The toolbar helpers reach into MainActivity, so
 * they need the fragment attached to that activity.
 */
package app.alvatro.bindings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import app.ui.base.BaseMultiListFragment
import com.zentatra.medace.ui.MainActivity
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import filters.ViewUtils

/**
 * Hilt host of the flashcard list screens: an optional primary (horizontal) list above the
 * secondary list of cards, in the multi-list layout, with toolbar helpers. Subclasses supply the
 * row holders, handle taps and load the cards.
 */
abstract class FlashCardListBase<TP, VBP : ViewBinding, TS, VBS : ViewBinding> :
    BaseMultiListFragment<TP, VBP, TS, VBS>(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /** The nav destination of this screen, for the status bar colour. */
    var destinationId: Int = 0
        /**
         * Only setDestinationId writes this, so the stored id and the status bar colour stay in
         * step.
         */
        private set

    /** The primary list's row holder, or null for no primary list. */
    abstract fun createPrimaryViewHolder(): BindingViewHolder?

    abstract fun createSecondaryViewHolder(): BindingViewHolder

    abstract fun onPrimaryItemClick(position: Int, item: TP)

    abstract fun onSecondaryItemClick(position: Int, item: TS)

    /** Runs once both lists are attached. */
    abstract fun loadData()

    final override fun getHorizontalSource(): BindingViewHolder? = createPrimaryViewHolder()

    final override fun getVerticalSource(): BindingViewHolder = createSecondaryViewHolder()

    final override fun onListsReady() = loadData()

    final override fun onHorizontalItemClick(position: Int, item: TP) = onPrimaryItemClick(position, item)

    final override fun onVerticalItemClick(position: Int, item: TS) = onSecondaryItemClick(position, item)

    /**
     * Exposes the base's vertical adapter so subclasses can submit cards to the secondary list.
     */
    fun secondaryAdapter(): ItemListAdapter = baseVerticalAdapter

    fun setToolbarVisible(visible: Boolean) {
        // The cast throws if the host is not MainActivity, and requireActivity throws once the
        // fragment is detached.
        val toolbar = (requireActivity() as MainActivity).getToolbar()
        if (visible) ViewUtils.show(toolbar) else ViewUtils.hide(toolbar)
    }

    fun setDestinationId(id: Int) {
        destinationId = id
        // The status bar follows the new id at once.
        updateStatusBar(id)
    }

    /**
     * requireContext returns the Hilt-wrapped context from getContext, so the drawable is resolved
     * with that context's theme.
     */
    fun setNavigationIcon(iconRes: Int) {
        (requireActivity() as MainActivity).getToolbar().navigationIcon =
            ContextCompat.getDrawable(requireContext(), iconRes)
    }

    override fun generatedComponent(): Any {
        // Created once per fragment instance: the volatile field is read without the lock and
        // checked again under it, so concurrent callers share one manager.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            // Without a base context, before attach, nothing is built; onAttach calls this again
            // once one exists.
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
        // Clones the inflater with a Hilt-wrapped context, so views inflated for this fragment see
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * View models from the default factory are created by Hilt's factory, which falls back to the
     * base factory for view models Hilt does not manage.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
