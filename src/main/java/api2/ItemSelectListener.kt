/*
 * Handles a list item click according to caseId: case 0 records a chosen callback time slot, and
 * the other cases pass the click on to a wrapped IndexedObjectListener. param1 and param2 are cast
 * per case, so a caseId that does not match the arguments throws ClassCastException.
 */
package api2

import app.binding.ItemRecentUpdatesFilterBinding
import app.binding.ItemTimeSlotBinding
import app.common.selectedTimeLabel
import app.listener.IndexedObjectListener
import com.zentatra.medace.api.studyplan.contents.StudyPlanOverDueTopicContents
import com.zentatra.medace.api.studyplan.response.SPOverDue
import com.zentatra.medace.api.subjectDetails.Chapters
import com.zentatra.medace.api.subjectDetails.Topics
import com.zentatra.medace.constants.CallBackSupportTimings
import filters.ViewUtils
import kotlin.jvm.internal.Ref

class ItemSelectListener(
    private val caseId: Int,
    private val param1: Any,
    private val param2: Any
) : IndexedObjectListener {

    override fun onItemClick(index: Int, item: Any?) {
        when (caseId) {
            0 -> {
                val item2 = item as CallBackSupportTimings
                selectedTimeLabel = item2.label
                val binding = param1 as ItemTimeSlotBinding
                binding.selectedLabel.text = item2.label

                // This Ref is the one TimeSlotClickListener passes in, so its dialog case later
                // reads the slot chosen here.
                val param2 = param2 as Ref.ObjectRef<CallBackSupportTimings?>
                param2.element = item2

                val container = binding.cLTimeSelection
                ViewUtils.hide(container)
            }

            1 -> {
                item as StudyPlanOverDueTopicContents
                val listeners = param1 as IndexedObjectListener
                // The wrapped listener receives the same index but gets param2, not the clicked
                // item.
                listeners.onItemClick(index, param2 as SPOverDue)
            }

            else -> {
                item as Topics
                val listeners = param1 as IndexedObjectListener
                listeners.onItemClick(index, param2 as Chapters)
            }
        }
    }
}
