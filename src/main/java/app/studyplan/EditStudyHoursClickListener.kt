package app.studyplan

import android.view.View
import api.OnceValue
import com.zentatra.medace.ui.studyplan.EditStudyHoursBottomSheetFragment

// Mode 0 saves the entered hours, any other mode only closes the sheet.
class EditStudyHoursClickListener(
    private val fragment: EditStudyHoursBottomSheetFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Empty or non-numeric text makes toInt throw before the value is posted, so the
                // sheet stays open. The value is posted before the dismiss.
                // The typed or picked hours; an unreadable value keeps the current hours.
                val value = fragment.binding.tvHourValue.text.toString().trim().toIntOrNull()
                if (value != null) fragment.viewModel.hoursUpdate.value = OnceValue(value)
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}
