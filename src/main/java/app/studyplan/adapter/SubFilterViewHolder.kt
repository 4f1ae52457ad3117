/*
 * Binds one Sub entry in a selectable list. The title is bold only on the first row, and only when
 * that row's title equals the localized "all" string; otherwise it is normal. isSelected picks the
 * background colour, a matching tint, and either a blue check or a plain radio icon. Clicks go to
 * a ClickHandler with the item, the resolved listener, the position and the code 8.
 */
package app.studyplan.adapter

import app.ui.adapters.BindingViewHolder
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.StudyPlanSubjectSelectionBinding
import com.zentatra.medace.R
import com.zentatra.medace.api.studyplan.Sub
import app.listener.IndexedObjectListener
import app.listeners.ClickHandler

class SubFilterViewHolder(binding: StudyPlanSubjectSelectionBinding) : BindingViewHolder(binding) {
    override fun bind(clickListener: Any?, item: Any?, viewBinding: androidx.viewbinding.ViewBinding, index: Int) {
        val item = item as Sub
        viewBinding as StudyPlanSubjectSelectionBinding
        val filterTitle = item.title
        viewBinding.tvFilterTitle.text = filterTitle
        // Both conditions must hold: a Sub titled like "all" at index 2 stays normal, and a first
        // row with any other title stays normal too.
        if (item.title == viewBinding.rootView.context.getString(R.string.all) && index == 0) {
            viewBinding.tvFilterTitle.setTypeface(viewBinding.tvFilterTitle.typeface, Typeface.BOLD)
        } else {
            // This derives a non-bold face, so a recycled row that was bold for the "all" entry
            // loses the bold.
            viewBinding.tvFilterTitle.setTypeface(Typeface.create(viewBinding.tvFilterTitle.typeface, Typeface.NORMAL))
        }


        // Both branches set background, tint and icon, so a recycled row never keeps the other
        // state's look.
        if (item.isSelected) {
            viewBinding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.contentLayout.context,
                    R.color.day_night_light_blue1_black10
                )
            )
            viewBinding.contentLayout.backgroundTintList = ContextCompat.getColorStateList(
                viewBinding.contentLayout.context,
                R.color.day_night_light_blue1_black10
            )
            viewBinding.ivCheck.setImageResource(R.drawable.ic_check_blue)
        } else {
            viewBinding.contentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.contentLayout.context,
                    R.color.day_night_white8_black7
                )
            )
            viewBinding.contentLayout.backgroundTintList = ContextCompat.getColorStateList(
                viewBinding.contentLayout.context,
                R.color.day_night_white8_black7
            )
            viewBinding.ivCheck.setImageResource(R.drawable.radio_normal)
        }

        viewBinding.rootView.setOnClickListener(ClickHandler(item, indexedListener(clickListener), index, 8))

    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val itemBinding =
            StudyPlanSubjectSelectionBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SubFilterViewHolder(itemBinding)
    }

    companion object {
        const val VIEW_TYPE: Int = 0
    }


}
