/*
 * Shows a one-row list holding the delete message from the navigation arguments. Tapping that row
 * sends the item's position back to the caller and closes the sheet.
 */
package com.zentatra.medace.ui.studyplan

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.binding.OverflowMenuItemBinding
import app.studyplan.DeleteListItemBottomSheetArgs
import app.studyplan.HiltGenericDeleteSheetBase
import app.ui.adapters.BindingViewHolder
import app.ui.decoration.PaddingDecoration
import app.ui.bookmarks.SectionTitleViewHolder
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.zentatra.medace.R
import filters.ViewUtils

internal class GenericDeleteListItemBottomSheetFragment :
    HiltGenericDeleteSheetBase<String, OverflowMenuItemBinding>() {
    private val args: DeleteListItemBottomSheetArgs by navArgs()

    override fun createAdapterDelegate(): BindingViewHolder {
        val overflowMenuItemBinding =
            OverflowMenuItemBinding.inflate(LayoutInflater.from(requireContext()), null)
        return SectionTitleViewHolder(overflowMenuItemBinding)
    }

    override fun onRecyclerViewReady() {
        // The list always holds exactly one row, which is the message text itself.
        val deleteItemList: List<Any> = listOf(args.deleteMessage)
        submitList(deleteItemList)

        val divider = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
        divider.setDividerColor(ContextCompat.getColor(requireContext(), R.color.gray4))

        // Both sizes are read from dimension resources and truncated to whole pixels before they
        // go into the padding decoration.
        val spacing = requireContext().resources.getDimension(R.dimen.size_13).toInt()
        val offset = requireContext().resources.getDimension(R.dimen.size_minus_12).toInt()
        binding.rvList.addItemDecoration(PaddingDecoration(offset, spacing))
        ViewUtils.hide(binding.view)
    }

    override fun onItemClicked(item: Any) {
        // Only the position from the arguments is sent, under this key, so the caller must use it
        // to find which item to delete.
        ViewUtils.sendResult(this, "delete_delete_list_item", args.itemPosition)
        dismiss(); }
}
