/*
 * Binds one report-feedback row: it shows the item's name, paints the background from the item's
 * selection flag and attaches a SelectionClickListener that toggles that flag and reports the
 * click to the listener given to bind. createViewHolder inflates a fresh binding for each new row.
 */
package app.report.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemReportFeedbackBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import androidx.viewbinding.ViewBinding
import compat.ContextCompatHelper

class ReportFeedbackDelegate(viewBinding: ItemReportFeedbackBinding) : BindingViewHolder(viewBinding) {
    override fun bind(clickListener: Any?, data: Any?, binding: ViewBinding, position: Int) {
        // These casts throw ClassCastException if the adapter passes any other listener, item or
        // binding type.
        val clickListener = clickListener as IndexedObjectListener
        val feedback = data as ReportFeedback
        val binding = binding as ItemReportFeedbackBinding
        binding.topicFeedbackReport.text = feedback.name
        // The background follows the stored flag, so a reused or rebuilt row shows its own item's state.
        binding.topicFeedbackLayout.background = ContextCompatHelper.getDrawable(binding.topicFeedbackLayout.context,
            if (feedback.isSelected) R.drawable.bg_light_blue_rectangle else R.drawable.bg_button_gray_border)
        // A new listener is made on every bind and captures this position and item, so a recycled
        // row never toggles or reports the item it showed before.
        val listener = SelectionClickListener(position, feedback, binding, clickListener)
        binding.topicFeedbackLayout.setOnClickListener(listener)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ReportFeedbackDelegate(ItemReportFeedbackBinding.inflate(layoutInflater, parent))
    }

}
