package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapters.MedaceListAdapter
import app.listener.IndexedObjectListener
import app.nav.HiltScreenFragment
import app.ui.base.BaseViewModel
import holder.BaseViewHolder

/**
 * A screen made of one list (fragment_base_list: a list under the app bar and a content area a
 * screen may fill). Rows of type T are made by [createBinding]; a tap on a row calls
 * [onItemSelected]. S is the type of the secondary items a screen reacts to in [onItemClicked].
 */
abstract class BaseListFragment<T : Any, VB : ViewBinding, S, SVB : ViewBinding> :
    HiltScreenFragment<FragmentBaseListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseListBinding =
        FragmentBaseListBinding::inflate

    /** Routes the rows' taps to the screen. */
    private val rowListener = object : IndexedObjectListener {
        @Suppress("UNCHECKED_CAST")
        override fun onItemClick(position: Int, item: Any?) {
            onItemSelected(position, item as T)
        }
    }

    /** The list's adapter; its rows are made by [createBinding]. */
    val listAdapter: MedaceListAdapter<T, VB> by lazy { MedaceListAdapter(rowListener, createBinding()) }

    abstract fun createViewModel(): BaseViewModel

    /** The row holder (and row factory) of the list. */
    abstract fun createBinding(): BaseViewHolder

    /** The holder shown when the list is empty, or null for none. */
    abstract fun createEmptyBinding(): BaseViewHolder?

    abstract fun onItemClicked(position: Int, item: S)

    abstract fun onItemSelected(position: Int, item: T)

    /** Fills the screen once the list is in place. */
    abstract fun setupView()

    override fun getViewModel(): BaseViewModel? = createViewModel()

    fun setToolbarBackEnabled(enabled: Boolean) = setToolbarBackButton(enabled)

    override fun initViews() {
        binding.recyclerView.adapter = listAdapter
        setupView()
    }
}
