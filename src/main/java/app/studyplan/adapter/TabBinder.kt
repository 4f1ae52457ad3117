/*
 * Binds one tab chip from a TabModel. A selected tab gets its name in Heading1 with the selected
 * shape. An unselected tab gets Heading2, a fixed dark blue/gray color and the unselected shape.
 * Tapping the text wraps the tab and its position in a ClickHandler with code 4 for the
 * IndexedObjectListener.
 */
package app.studyplan.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.binding.ItemDissectionTypeBinding
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.model.TabModel

class TabBinder(binding: ItemDissectionTypeBinding) : BindingViewHolder(binding) {

    override fun bind(listener: Any?, data: Any?, binding: androidx.viewbinding.ViewBinding, holderPos: Int) {
        val clickListener = listener as IndexedObjectListener
        val tabModel = data as TabModel
        binding as ItemDissectionTypeBinding
        val text = tabModel.name
        binding.textView.text = text
        if (tabModel.isSelected) {
            // No explicit color is set here, so the text color comes only from what the Heading1
            // appearance supplies.
            binding.textView.setTextAppearance(R.style.Heading1)
            binding.textView.background =
                AppCompatResources.getDrawable(
                    binding.textView.context,
                    R.drawable.selected_program_shape
                )
        } else {
            binding.textView.setTextAppearance(R.style.Heading2)
            // Set after setTextAppearance, so this color overrides any color that Heading2
            // defines.
            binding.textView.setTextColor(
                ContextCompat.getColor(
                    binding.textView.context,
                    R.color.day_night_dark_blue_45_gray14
                )
            )
            binding.textView.background =
                AppCompatResources.getDrawable(
                    binding.textView.context,
                    R.drawable.unselected_program_shape
                )
        }
        // Only textView gets the listener; the rest of the row is not clickable from this binder.
        binding.textView.setOnClickListener(
            ClickHandler(
                clickListener,
                tabModel,
                holderPos,
                4
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        return TabBinder(
            ItemDissectionTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
