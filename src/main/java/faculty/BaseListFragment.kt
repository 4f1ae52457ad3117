package faculty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import adapters.BaseItemDelegate
import adapters.MedaceListAdapter
import app.listener.IndexedObjectListener
import app.nav.HiltScreenFragment
import data.resource.Resource
import data.resource.ResultStatus
import holder.BaseViewHolder
import lists.FragmentBaseListBinding

/**
 * A searchable list screen (fragment_base_list). The rows of type T are made by [createAdapter]
 * and a tap on one calls [onItemClick]; [itemViewHolder], when given, makes the rows of secondary
 * items of type S, whose taps call [onSecondaryItemClick]. Loaded lists arrive through
 * [successObserver] (a Resource whose data is the list).
 */
abstract class BaseListFragment<S, SVB : ViewBinding, T : Any, VB : ViewBinding> :
    HiltScreenFragment<FragmentBaseListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseListBinding =
        FragmentBaseListBinding::inflate

    private val rowListener = object : IndexedObjectListener {
        @Suppress("UNCHECKED_CAST")
        override fun onItemClick(position: Int, item: Any?) {
            this@BaseListFragment.onItemClick(position, item as T)
        }
    }

    private val secondaryListener = object : IndexedObjectListener {
        @Suppress("UNCHECKED_CAST")
        override fun onItemClick(position: Int, item: Any?) {
            onSecondaryItemClick(position, item as S)
        }
    }

    /** The list's adapter; its rows are made by [createAdapter]. */
    val listAdapter: MedaceListAdapter<T, VB> by lazy { MedaceListAdapter(rowListener, createAdapter()) }

    /** The adapter of the secondary items, when the screen has a row holder for them. */
    val secondaryAdapter: MedaceListAdapter<Any, SVB>? by lazy {
        itemViewHolder?.let { MedaceListAdapter<Any, SVB>(secondaryListener, it) }
    }

    /**
     * Shows a loaded list: a successful Resource whose data is a list replaces the rows.
     */
    val successObserver: Observer<Any?> = Observer { value ->
        val resource = value as? Resource<*> ?: return@Observer
        if (resource.status == ResultStatus.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            listAdapter.submitList((resource.data as? List<T>)?.toList())
        }
    }

    abstract fun createAdapter(): BaseViewHolder

    abstract val itemViewHolder: BaseItemDelegate<S, SVB>?

    abstract fun onSecondaryItemClick(position: Int, item: S)

    abstract fun onItemClick(position: Int, item: T)

    private var emptyView: android.widget.TextView? = null

    /**
     * Shows [message] in place of the list when [isEmpty], or the list otherwise.
     */
    fun showEmptyState(message: String, isEmpty: Boolean) {
        val view = emptyView ?: android.widget.TextView(requireContext()).also {
            it.gravity = android.view.Gravity.CENTER
            it.setPadding(32, 64, 32, 64)
            binding.container.addView(it)
            emptyView = it
        }
        view.text = message
        view.visibility = if (isEmpty) android.view.View.VISIBLE else android.view.View.GONE
        binding.recyclerView.visibility = if (isEmpty) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** Empties the search so the full list shows. */
    open fun clearSearch() {}

    override fun initViews() {
        binding.recyclerView.adapter = listAdapter
        // A new screen starts with the full list.
        clearSearch()
    }
}
