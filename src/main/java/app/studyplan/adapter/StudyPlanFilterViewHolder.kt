/*
 * Binds one study-plan filter entry: the title from StudyPlanFilterModel, and a selected or
 * unselected look chosen from isSelected. Clicks on the root view go to a ClickHandler built with
 * the item, the resolved listener, the adapter position and the code 9. createViewHolder inflates
 * a fresh item binding for each new holder.
 */
package app.studyplan.adapter

import app.ui.adapters.BindingViewHolder
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemRecentUpdatesFilterBinding
import com.zentatra.medace.R
import com.zentatra.medace.model.StudyPlanFilterModel
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler

class StudyPlanFilterViewHolder(binding: ItemRecentUpdatesFilterBinding) : BindingViewHolder(binding) {

    override fun bind(
        clickListener: Any?,
        item: Any?,
        viewBinding: androidx.viewbinding.ViewBinding,
        index: Int
    ) {
        val item = item as StudyPlanFilterModel
        viewBinding as ItemRecentUpdatesFilterBinding
        val filterTitle = item.name
        viewBinding.filterTitle.text = filterTitle

        // A selected filter gets bold text with a gray4 background color and tint; the unselected
        // branch sets normal text with a transparent background and no tint.
        if (item.isSelected) {
            viewBinding.filterTitle.setTypeface(viewBinding.filterTitle.typeface, Typeface.BOLD)
            viewBinding.filterSelLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.filterSelLayout.context,
                    R.color.gray4
                )
            )
            viewBinding.filterSelLayout.backgroundTintList = ContextCompat.getColorStateList(
                viewBinding.filterSelLayout.context,
                R.color.gray4
            )
        } else {
            // Typeface.create with NORMAL derives a non-bold face from the current one, which a
            // recycled view may still hold from an earlier selected bind. Passing the bold
            // typeface with NORMAL to setTypeface alone would keep it bold.
            viewBinding.filterTitle.setTypeface(Typeface.create(viewBinding.filterTitle.typeface, Typeface.NORMAL))
            viewBinding.filterSelLayout.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.filterSelLayout.backgroundTintList = null
        }

        // Code 9 tags this click for the listener side. The same scheme uses 8 for subject rows,
        // and 6 and 7 in StudyPlanViewHolder.
        viewBinding.rootView.setOnClickListener(ClickHandler(item, indexedListener(clickListener), index, 9))

    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val itemBinding = ItemRecentUpdatesFilterBinding.inflate(LayoutInflater.from(parent.context), parent)
        return StudyPlanFilterViewHolder(itemBinding)
    }

    companion object {
        /**
         * VIEW_TYPE is 0, the same value the other holders in this package declare.
         */
        const val VIEW_TYPE: Int = 0
    }
}
