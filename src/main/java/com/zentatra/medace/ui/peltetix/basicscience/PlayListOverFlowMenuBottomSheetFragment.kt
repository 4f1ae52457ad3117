/*
 * Shows a bottom sheet of overflow actions for a playlist and returns the one the user taps. The
 * action strings come from the navigation arguments and are shown as rows, one
 * SectionTitleViewHolder per row. While setting up the list, the sheet reads the Material divider
 * attributes from the theme, builds a tinted drawable and adds padding decoration to the list.
 * Tapping a row posts the action string as a navigation result and closes the sheet.
 */
package com.zentatra.medace.ui.peltetix.basicscience

import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.internal.ThemeEnforcement
import com.google.android.material.resources.MaterialResources
import com.zentatra.medace.R
import app.ui.adapters.BindingViewHolder
import filters.hide
import filters.setNavigationResult
import app.ui.decoration.PaddingDecoration
import app.ui.bookmarks.SectionTitleViewHolder
import com.zentatra.medace.databinding.FragmentBaseListBottomSheetBinding as BottomSheetListBinding
import app.binding.OverflowMenuItemBinding
import app.peltetix.components.HiltPlaylistFragmentBase
import app.peltetix.components.PlayListOverFlowMenuBottomSheetFragmentArgs

class PlayListOverFlowMenuBottomSheetFragment :
    HiltPlaylistFragmentBase<String, OverflowMenuItemBinding>() {

    private val viewModel by viewModels<PelteTixViewModel>()

    private val args by navArgs<PlayListOverFlowMenuBottomSheetFragmentArgs>()

    override fun createViewHolder(): BindingViewHolder = SectionTitleViewHolder(
        OverflowMenuItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
    )

    override fun setupItems() {
        // Rows appear in the same order as the actions array passed in the navigation arguments.
        setItems(args.actions.toList())
        val context = requireContext()
        // Reads the divider attributes from the theme's materialDividerStyle, falling back to the
        // MaterialDivider widget style; the TypedArray has to stay open until every value below
        // has been read.
        val ta = ThemeEnforcement.obtainStyledAttributes(
            context,
            null,
            R.styleable.MaterialDivider,
            R.attr.materialDividerStyle,
            R.style.Widget_MaterialComponents_MaterialDivider
        )
        // The !! throws if the resolved style defines no divider color.
        val color = MaterialResources.getColorStateList(
            context,
            ta,
            R.styleable.MaterialDivider_dividerColor
        )!!.defaultColor
        val thickness = ta.getDimensionPixelSize(
            R.styleable.MaterialDivider_dividerThickness,
            context.resources.getDimensionPixelSize(R.dimen.material_divider_thickness)
        )
        val inset = ta.getDimensionPixelOffset(R.styleable.MaterialDivider_dividerInsetStart, 0)
        val insetEnd = ta.getDimensionPixelOffset(R.styleable.MaterialDivider_dividerInsetEnd, 0)
        val lastItemDecorated = ta.getBoolean(R.styleable.MaterialDivider_lastItemDecorated, true)
        // Recycled only after its last read, because a TypedArray must not be used once recycled.
        ta.recycle()
        val dr = ShapeDrawable()
        DrawableCompat.setTint(dr, color)
        // This tint is applied after the theme color, so gray4 is the tint the drawable keeps.
        DrawableCompat.setTint(dr, ContextCompat.getColor(requireContext(), R.color.gray4))

        // getDimension returns a float; toInt drops any fraction, so both paddings are whole
        // pixels.
        val decoration = PaddingDecoration(
            (requireContext().resources.getDimension(R.dimen.size_minus_12)).toInt(),
            (requireContext().resources.getDimension(R.dimen.size_13)).toInt()
        )
        (binding as BottomSheetListBinding).rvList.addItemDecoration(decoration)
        (binding as BottomSheetListBinding).view.hide()
    }

    override fun onItemSelected(item: String) {
        // The caller must listen under this exact key to receive the chosen action string.
        setNavigationResult("overflow_menu_selection", item)
        // Dismissed only after the result is set, so the result is in place before the sheet
        // closes.
        dismiss()
    }
}
