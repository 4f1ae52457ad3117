package adapterdelegates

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

/**
 * View holder for one CallBackSupportTimings row; createViewHolder also builds new instances of it
 * for the adapter.
 */
class LabelDelegate(binding : ItemRecentUpdatesFilterBinding) : BindingViewHolder<ItemRecentUpdatesFilterBinding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(
        clickListener : IndexedObjectListener,
        course : CallBackSupportTimings,
        viewBinding : ItemRecentUpdatesFilterBinding,
        position : Int
    ) {
        viewBinding.filterTitle.text = course.label
        // Highlight the item that carries the special label
        if (course.label == TimingLabels.LABEL) {
            viewBinding.container.setBackgroundColor(
                ColorCompat.getColor(
                    viewBinding.container.context,
                    R.color.day_night_gray4_black_11
                )
            )
            // The tint uses the same colour resource as the background, so both show the same
            // shade.
            viewBinding.container.backgroundTintList = ResourceCompat.colorStateList(
                R.color.day_night_gray4_black_11,
                viewBinding.container.context
            )
        }
        // The listener captures this course and position at bind time, so a click reports the
        // values from this bind.
        val clickHandler = View.OnClickListener { clickListener.onClick(course, position) }
        viewBinding.root.setOnClickListener(clickHandler)
    }

    override fun createViewHolder(parent : ViewGroup) : BindingViewHolder<*> {
        return LabelDelegate(
            ItemRecentUpdatesFilterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }
}
