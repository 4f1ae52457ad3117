/*
 * A bottom sheet offering four text actions for the profile photo: delete, take photo, choose from
 * gallery and cancel. Each row uses ActionTextDelegate, and a tapped item is only cast to String.
 * Once the list is ready, the rows are submitted with strings taken from the view model's context,
 * and two decorations are added: grey dividers between rows and a padding decoration built from
 * two dimension resources. The sheet's binding.view is then hidden.
 */
package com.zentatra.medace.ui.editprofile

import app.ui.adapters.BindingViewHolder
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.zentatra.medace.R
import app.binding.ItemEditPhotoBinding
import app.ui.decoration.PaddingDecoration
import app.editprofile.HiltBindingBottomSheetFragment
import utils.hide
import ui.action.ActionTextDelegate

class EditPhotoBottomSheetFragment :
    HiltBindingBottomSheetFragment<String, ItemEditPhotoBinding>() {

    private val viewModelLazy: EditPhotoViewModel by viewModels()


    override fun createHolder(): BindingViewHolder {
        return ActionTextDelegate(
            ItemEditPhotoBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
        )
    }

    override fun onItemClicked(item: Any) {
        item as String
    }

    override fun onRecyclerViewReady() {
        // Labels come from the view model's context rather than the fragment's.
        val appContext = viewModelLazy.context
        // The order here is the order the rows are shown, with cancel last.
        submitList(
            listOf(
                appContext.getString(R.string.delete_photo),
                appContext.getString(R.string.take_photo),
                appContext.getString(R.string.choose_from_gallery),
                appContext.getString(R.string.cancel)
            )
        )


        val dividerItemDecoration =
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
                // No divider is drawn below the last row, the cancel row.
                isLastItemDecorated = false
                dividerColor = ContextCompat.getColor(requireContext(), R.color.gray4)
            }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // Both paddings are read from dimension resources and truncated to whole pixels; the start
        // padding comes from a resource whose name marks it as negative.
        val inViewPager = requireContext().resources.getDimension(R.dimen.size_13).toInt()
        val inViewPagerNegative = requireContext().resources.getDimension(R.dimen.size_minus_12).toInt()
        binding.recyclerView.addItemDecoration(
            PaddingDecoration(
                paddingStart = inViewPagerNegative,
                paddingEnd = inViewPager

            ))

        binding.view.hide()
    }


}
