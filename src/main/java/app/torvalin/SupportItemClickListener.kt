/*
 * Handles taps in the two support lists. A topic-filter tap (type 0) moves the selected flag to
 * the tapped filter, rebuilds the support list from the view model for that topic, and switches
 * between the list and the no-content layout. Any other type flips the selected flag of the tapped
 * support entry and redraws only that row.
 */
package app.torvalin

import app.listener.IndexedObjectListener
import com.zentatra.medace.model.TorvaLinModel
import com.zentatra.medace.model.TorvaLinTopicFilterModel
import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment
import filters.ViewUtils

// type 0: a topic filter was tapped, otherwise: a support entry was tapped
class SupportItemClickListener(
    val fragment: TorvaLinFragment,
    val type: Int
) : IndexedObjectListener {
    override fun onItemClick(position: Int, dataObject: Any?) {
        when (type) {
            0 -> {
                dataObject as TorvaLinTopicFilterModel
                fragment.torvaLinTitleAdapter.apply {
                    // A filter must already be selected, because prev is used directly as an index
                    // with no check for -1.
                    val prev =
                        this.currentList.indexOfFirst { (it as TorvaLinTopicFilterModel).isSelected }
                    (this.currentList[prev] as TorvaLinTopicFilterModel).isSelected = false
                    // The old selection is cleared before the new one is set. Tapping the chip
                    // that is already selected therefore sets it to false and then true, so it
                    // stays selected.
                    notifyItemChanged(prev)
                    (this.currentList[position] as TorvaLinTopicFilterModel).isSelected = true
                    notifyItemChanged(position)
                    val viewModel = fragment.torvaLinViewModel
                    val context = fragment.requireContext()
                    // "All" shows every entry; any other topic keeps only the entries of its state
                    val list = if (dataObject.state.name == SupportTopicState.All.name) {
                        viewModel.getSupportList(context)
                    } else {
                        // The "All" check compares state names, while this filter compares each
                        // entry's supportState with the topic state's value.
                        viewModel.getSupportList(context).filter { it.supportState == dataObject.state.value }
                    }
                    fragment.binding.let { binding ->
                        val showContent = list.isNotEmpty()
                        binding.rvTorvaLin.apply { if (showContent) ViewUtils.showView(this) else ViewUtils.hideView(this) }
                        binding.layoutNoContent.apply { if (showContent) ViewUtils.hideView(this.root) else ViewUtils.showView(this.root) }
                        // When the filtered list is empty, the adapter keeps its previous
                        // contents, but the list view is hidden behind the no-content layout.
                        if (showContent) fragment.torvaLinAdapter.submitList(list)
                    }
                }
            }
            else -> {
                dataObject as TorvaLinModel
                dataObject.apply {
                    // The flag is flipped on the model object itself, so the rebind triggered by
                    // notifyItemChanged reads the new value.
                    isSelected = !isSelected
                    fragment.torvaLinAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
