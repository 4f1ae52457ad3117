/*
 * A list item holder that shows one timing entry's label and highlights it with a fixed colour
 * when the label equals TimingLabels.LABEL. Otherwise it restores the background captured when the
 * layout was inflated, which is what lets a recycled holder undo an earlier highlight. Each bind
 * also installs a click handler that reports the bound position and entry.
 */
package adapterdelegates

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemRecentUpdatesFilterBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.constants.CallBackSupportTimings
import resources.ResourceCompat
import colors.ColorCompat
import labels.TimingLabels

class LabelDelegate(binding : ItemRecentUpdatesFilterBinding) : BindingViewHolder(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Captured once, from the layout as inflated and before any bind can recolour it; if the
     * layout has no background this stays null and the reset in bind clears the background.
     */
    private val defaultBackgroundState = binding.filterSelLayout.background?.constantState
    /**
     * Saved alongside the background so the non-highlighted branch restores the original tint as
     * well, not the highlight tint.
     */
    private val defaultBackgroundTint = binding.filterSelLayout.backgroundTintList

    override fun bind(
        clickListener : Any,
        course : Any,
        viewBinding : ViewBinding,
        position : Int
    ) {
        // Each argument is cast unchecked, so a caller passing another listener, item or binding
        // type gets a ClassCastException here.
        val clickListener = clickListener as IndexedObjectListener
        val course = course as CallBackSupportTimings
        val viewBinding = viewBinding as ItemRecentUpdatesFilterBinding
        viewBinding.filterTitle.text = course.label
        // Highlight the item that carries the special label
        if (course.label == TimingLabels.LABEL) {
            viewBinding.filterSelLayout.setBackgroundColor(
                ColorCompat.getColor(
                    viewBinding.filterSelLayout.context,
                    R.color.day_night_gray4_black_11
                )
            )
            // The tint is set to the same colour, so any tint list already on the view cannot
            // shift the painted colour.
            viewBinding.filterSelLayout.backgroundTintList = ResourceCompat.colorStateList(
                R.color.day_night_gray4_black_11,
                viewBinding.filterSelLayout.context
            )
        } else {
            // newDrawable gives each bind its own drawable from the saved state. Both lines must
            // run because a recycled holder may still carry the highlight.
            viewBinding.filterSelLayout.background = defaultBackgroundState?.newDrawable()
            viewBinding.filterSelLayout.backgroundTintList = defaultBackgroundTint
        }
        // The lambda captures the position passed to this bind, so a click reports that index
        // until the holder is bound again.
        val clickHandler = View.OnClickListener { clickListener.onItemClick(position, course) }
        viewBinding.root.setOnClickListener(clickHandler)
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder {
        return LabelDelegate(
            ItemRecentUpdatesFilterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }
}
