/*
 * Base fragment that shows two RecyclerViews from one MultiListBinding: an optional horizontal
 * strip and a vertical list. initViews asks the subclass for each list's BindingViewHolder source
 * and wires an ItemListAdapter and layout manager only for non-null sources, then calls
 * onListsReady. Row clicks come back through ItemCallback, and showMessage swaps the vertical list
 * for a no-data panel.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.MultiListBinding
import app.ui.adapters.BindingViewHolder
import app.ui.adapters.ItemListAdapter
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.MedAceTextView
import filters.ViewUtils

abstract class BaseMultiListFragment<THorizontal, VBHorizontal : ViewBinding, TVertical, VBVertical : ViewBinding> :
    BaseFragment<MultiListBinding>() {

    /**
     * Assigned only in initViews and only when the matching source is non-null; reading either
     * before that, or after its source was null, throws UninitializedPropertyAccessException.
     */
    lateinit var baseHorizontalAdapter: ItemListAdapter
    lateinit var baseVerticalAdapter: ItemListAdapter

    /**
     * The second argument picks the route in ItemCallback: 0 reaches onHorizontalItemClick, any
     * other value onVerticalItemClick.
     */
    val horizontalListener = ItemCallback(this, 0)
    val verticalListener = ItemCallback(this, 1)

    override val bindingInflater = MultiListBindingInflater

    override fun getProgressBar(): View = binding.progressBar.root

    abstract fun getHorizontalSource(): BindingViewHolder?
    abstract fun getVerticalSource(): BindingViewHolder?

    override fun initViews() {
        getHorizontalSource()?.let { source ->
            ViewUtils.show(binding.rvHorizontalList)
            baseHorizontalAdapter = ItemListAdapter(horizontalListener, source)
            binding.rvHorizontalList.adapter = baseHorizontalAdapter
            binding.rvHorizontalList.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
        }

        getVerticalSource()?.let { source ->
            baseVerticalAdapter = ItemListAdapter(verticalListener, source)
            binding.rvVerticalList.adapter = baseVerticalAdapter
            binding.rvVerticalList.layoutManager = LinearLayoutManager(requireContext())
        }

        // Runs after both adapters are attached, so subclasses can load data into them here.
        onListsReady()
    }

    fun refreshVerticalList() {
        // Needs a vertical source from initViews, since baseVerticalAdapter is otherwise
        // unassigned; every row is rebound.
        baseVerticalAdapter.notifyDataSetChanged()
    }

    abstract fun onListsReady()

    abstract fun onHorizontalItemClick(position: Int, item: THorizontal)
    abstract fun onVerticalItemClick(position: Int, item: TVertical)

    fun showMessage(message: String, show: Boolean) {
        val rvVertical = binding.rvVerticalList
        val noData = binding.noData

        // The message text is set only when show is true, and tertiaryView must be a
        // MedAceTextView or the cast throws ClassCastException.
        if (show) {
            ViewUtils.hide(rvVertical)
            ViewUtils.show(noData.container)
            (noData.tertiaryView as MedAceTextView).text = message
        } else {
            ViewUtils.show(rvVertical)
            ViewUtils.hide(noData.container)
        }
    }

    companion object {
        fun <T> showNoDataMessage(fragment: BaseMultiListFragment<T, *, *, *>, show: Boolean) {
            fragment.showMessage(fragment.getString(R.string.no_content_found), show)
        }
    }
}
