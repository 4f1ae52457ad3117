/*
 * Binds one text row of an action list and styles it by its label. The view's default size,
 * typeface and colors are captured once, when the holder is built. bind reapplies them for
 * ordinary labels, so a recycled row loses any styling left from an earlier delete or cancel
 * label.
 */
package ui.action

import androidx.viewbinding.ViewBinding
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemEditPhotoBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import colors.ColorCompat
import com.zentatra.medace.R

class ActionTextDelegate(
    binding: ItemEditPhotoBinding
) : BindingViewHolder(binding) {

    /**
     * These are read straight after inflation, before any bind has changed the view, so they hold
     * the layout's own styling.
     */
    private val defaultTextColors = binding.editPhotoLayout.textColors
    private val defaultTextSize = binding.editPhotoLayout.textSize
    private val defaultTypeface = binding.editPhotoLayout.typeface

    override fun bind(
        listener: Any,
        item: Any,
        viewBinding: ViewBinding,
        position: Int
    ) {
        val viewBinding = viewBinding as ItemEditPhotoBinding
        val clickListener = listener as IndexedObjectListener
        val text = item as String
        viewBinding.run {
            editPhotoLayout.text = text
            editPhotoLayout.gravity = Gravity.CENTER_HORIZONTAL
            // A tap reports the row's action to the sheet.
            editPhotoLayout.setOnClickListener { clickListener.onItemClick(position, text) }

            // Style is chosen by matching the label against localized strings. Only the
            // delete-photo and cancel entries get the TabsSelected look and a color. Any other
            // text gets the view's original size, typeface and color back.
            when (editPhotoLayout.text) {
                editPhotoLayout.context.resources.getString(R.string.delete_photo) -> {
                    // The text appearance is applied first, so the color set next overrides any
                    // color the style carries.
                    editPhotoLayout.setTextAppearance(R.style.TabsSelected)
                    editPhotoLayout.setTextColor(ColorCompat.get(editPhotoLayout.context, R.color.error_red))
                }

                editPhotoLayout.context.resources.getString(R.string.cancel) -> {
                    editPhotoLayout.setTextAppearance(R.style.TabsSelected)
                    editPhotoLayout.setTextColor(ColorCompat.get(editPhotoLayout.context, R.color.blue_80))
                }

                else -> {
                    // textSize is in pixels, so it is restored with COMPLEX_UNIT_PX; a scaled unit
                    // would change the size.
                    editPhotoLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                    editPhotoLayout.typeface = defaultTypeface
                    editPhotoLayout.setTextColor(defaultTextColors)
                }
            }
        }
    }

    /**
     * Each new holder inflates its own row into parent and captures that row's defaults.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return ActionTextDelegate(
            binding = ItemEditPhotoBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
