/*
 * Bottom sheet that shows a single vertical list: its binding comes from
 * BaseListBottomSheetBindingInflater, and initViews, run by the base class after the sheet is set
 * up, builds the adapter from createAdapterDelegate, wires it to the RecyclerView and then calls
 * onRecyclerViewReady. Clicks reach onItemClicked through the item listener.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.databinding.FragmentBaseListBottomSheetBinding

abstract class BaseListBottomSheetFragment<T : Any, VB : ViewBinding> :
    BaseBottomSheetFragment<FragmentBaseListBottomSheetBinding>() {

    lateinit var baseAdapter: ItemListAdapter

    /**
     * Drops the index and hands only the clicked item on.
     */
    private val itemListener = app.listener.IndexedObjectListener { _, item -> onItemClicked(item) }

    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBaseListBottomSheetBinding =
        BaseListBottomSheetBindingInflater

    override fun getViewModel(): BaseViewModel? = super.getViewModel()

    /**
     *Send adapter to be used
     */
    abstract fun createAdapterDelegate(): BindingViewHolder

    /**
     * Called after RecyclerView is ready
     */
    abstract fun onRecyclerViewReady()

    /**
     * Handle item click
     */
    abstract fun onItemClicked(item: Any)


    /**
     * Valid only after initViews has set baseAdapter; earlier calls throw for the uninitialised
     * lateinit.
     */
    fun submitList(list: List<Any>) {
        baseAdapter.submitList(list)
    }

    final override fun getProgressBar(): View = binding.progressBar.root

    final override fun initViews() {
        baseAdapter = ItemListAdapter(
            lifecycleOwner = itemListener,
            holder = createAdapterDelegate()
        )

        binding.rvList.adapter = baseAdapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        onRecyclerViewReady()
    }
}
