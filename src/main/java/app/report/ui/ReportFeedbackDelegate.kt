package app.report.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemReportFeedbackBinding
import app.listener.IndexedObjectListener
import app.ui.adapters.BindingViewHolder
import com.zentatra.medace.api.mcq.ReportFeedback
import androidx.viewbinding.ViewBinding

class ReportFeedbackDelegate(viewBinding: ItemReportFeedbackBinding) : BindingViewHolder(viewBinding) {
    /**
     * A new click listener is made on every bind. A recycled row therefore reports its current
     * position and feedback.
     */
    override fun bind(clickListener: Any?, data: Any?, binding: ViewBinding, position: Int) {
        val clickListener = clickListener as IndexedObjectListener
        val feedback = data as ReportFeedback
        val binding = binding as ItemReportFeedbackBinding
        binding.topicFeedbackReport.text = feedback.name
        // The binding is passed so the click handler can restyle this row's container.
        val listener = SelectionClickListener(position, feedback, binding, clickListener)
        binding.topicFeedbackLayout.setOnClickListener(listener)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ReportFeedbackDelegate(ItemReportFeedbackBinding.inflate(layoutInflater, parent))
    }

}
