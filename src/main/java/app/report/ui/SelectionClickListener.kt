/*
 * One View.OnClickListener serves two kinds of row. In mode 0 it toggles a ReportFeedback's
 * selected flag, repaints that row and reports the click. In mode 1 it forwards a subject click
 * unless the adapter is locked. The public constructors fix the mode and store the item and its
 * binding or adapter in untyped fields, which onClick casts back by mode.
 */
package app.report.ui

import android.content.Context
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.api.mcq.ReportFeedback
import com.zentatra.medace.model.ct.CTSubjectModel
import app.listener.IndexedObjectListener
import app.testlist.SubjectAdapterDelegate
import app.binding.ItemReportFeedbackBinding
import compat.ContextCompatHelper

/** Handles clicks on a report feedback row (mode 0) or on a subject item (mode 1). */
class SelectionClickListener private constructor(
    val mode: Int,
    val position: Int,
    val data: Any,
    val target: Any,
    val clickListener: IndexedObjectListener,
) : View.OnClickListener {
    /**
     * Mode 0 keeps the row's binding so a click can repaint the row directly, without waiting for
     * a rebind.
     */
    constructor(
        position: Int,
        data: ReportFeedback,
        binding: ItemReportFeedbackBinding,
        clickListener: IndexedObjectListener,
    ) : this(0, position, data, binding, clickListener)

    /**
     * Mode 1 keeps the adapter rather than a binding, because the click only needs its lock state.
     */
    constructor(
        adapter: SubjectAdapterDelegate,
        clickListener: IndexedObjectListener,
        data: CTSubjectModel,
        position: Int,
    ) : this(1, position, data, adapter, clickListener)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val feedback2 = data as ReportFeedback
                val binding = target as ItemReportFeedbackBinding
                // The flag flips first, so the drawable and the callback both see the new state:
                // an unselected item turns selected, shows the light-blue background and is
                // reported with isSelected true.
                feedback2.isSelected = !feedback2.isSelected
                val container = binding.topicFeedbackLayout
                val context: Context = container.context
                val drawableRes = if (feedback2.isSelected) R.drawable.bg_light_blue_rectangle else R.drawable.bg_button_gray_border
                container.background = ContextCompatHelper.getDrawable(context, drawableRes)
                clickListener.onItemClick(position, feedback2)
            }
            else -> {
                // isLocked is read at click time, not when the listener is built, so locking the
                // adapter after binding still blocks clicks.
                val adapter = target as SubjectAdapterDelegate
                val model = data as CTSubjectModel
                // Clicks are ignored while the adapter is locked
                if (!adapter.isLocked) {
                    clickListener.onItemClick(position, model)
                }
            }
        }
    }
}
