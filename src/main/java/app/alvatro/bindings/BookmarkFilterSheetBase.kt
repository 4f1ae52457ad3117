/*
 * Bridges Hilt into the bookmark filter sheet and turns the base list sheet's hooks into typed
 * ones. The base asks for a row holder, signals that the list is ready and reports taps as Any,
 * and the final overrides forward these to createViewHolder, setupItems and onItemSelected. The
 * component manager is made lazily under a lock. The context wrapper is built on attach or on the
 * first getContext call, so injection and view inflation see the Hilt-aware context.
 */
package app.alvatro.bindings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.adapters.BindingViewHolder
import app.ui.base.BaseListBottomSheetFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt host of the bookmark filter sheet: a list of filter options ([T]) in the base list sheet;
 * subclasses supply the row holder and the options and hear which one is tapped.
 */
abstract class BookmarkFilterSheetBase<T : Any, VB : ViewBinding> :
    BaseListBottomSheetFragment<T, VB>(), GeneratedComponentManager<Any> {

    private var componentContext: ContextWrapper? = null
    private var contextFixDisabled = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    abstract fun createViewHolder(): BindingViewHolder

    /** Runs once the list is ready: the subclass hands its options to [setItems]. */
    abstract fun setupItems()

    abstract fun onItemSelected(item: T)

    fun setItems(items: List<T>) = submitList(items)

    final override fun createAdapterDelegate(): BindingViewHolder = createViewHolder()

    final override fun onRecyclerViewReady() = setupItems()

    /**
     * The cast is unchecked because of type erasure, so an item of another type fails with a
     * ClassCastException only where the subclass uses it as T.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onItemClicked(item: Any) = onItemSelected(item as T)

    override fun generatedComponent(): Any {
        // The volatile read skips the lock once the manager exists, and the second check inside
        // the lock keeps two threads from each creating one.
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
        // Before attach the base context is null, and unless the get-context fix is disabled this
        // returns null rather than the wrapper built at an earlier attach.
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
