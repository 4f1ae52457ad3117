package cydazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ItemAnalysisBinding
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.subjectDetails.Yeartbl

/**
 * One row of the previous-year analysis: the year and how many questions came from the topic that
 * year. Rows are display-only.
 */
class YearItemDelegate(binding: ItemAnalysisBinding) : BindingViewHolder(binding) {

    override fun bind(clickListener: Any?, item: Any?, viewBinding: ViewBinding, position: Int) {
        val year = item as Yeartbl
        viewBinding as ItemAnalysisBinding
        viewBinding.tvYear.text = year.year
        viewBinding.tvNoOfYears.text = year.value
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        YearItemDelegate(ItemAnalysisBinding.inflate(LayoutInflater.from(parent.context), parent))
}
