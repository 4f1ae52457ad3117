/*
 * Handles check changes for three different toggles, chosen by the type passed in. Type 0 is the
 * chapter sheet's all-chapters button, type 1 is the subject/topic screen's all-subjects button,
 * and any other value is the test settings timer switch. The receiver and extra arguments hold
 * different objects per type and are cast without checks, so a listener built with the wrong pair
 * throws ClassCastException on the first toggle.
 */
package app.customtest

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zentatra.medace.R
import com.zentatra.medace.databinding.BottomSheetCtChapterSelectionBinding
import com.zentatra.medace.databinding.FragmentCtSubjectTopicSelectionBinding
import app.binding.TestSettingsBinding
import com.zentatra.medace.model.ct.CTChaptersModel
import com.zentatra.medace.ui.test.customtest.CTChapterSelectionBottomSheet
import com.zentatra.medace.ui.test.customtest.CTCreateTestViewModel
import com.zentatra.medace.ui.test.customtest.CTSubjectTopicSelectionFragment
import com.zentatra.medace.ui.test.customtest.CTTestSettingsFragment
import filters.gone
import filters.showView

class CustomTestCheckedListener(val type: Int, val receiver : Any?, val extra : Any?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                // Chapter sheet: "all chapters" toggle
                val sheet = receiver as CTChapterSelectionBottomSheet
                // For type 0 the receiver is the sheet and extra is the binding. Type 1 and the
                // other types reverse this, with the binding in receiver and the fragment in
                // extra.
                val binding = extra as BottomSheetCtChapterSelectionBinding
                val selected = ContextCompat.getDrawable(
                    sheet.requireContext(),
                    R.drawable.selected_program_shape
                )
                val unselected = ContextCompat.getDrawable(
                    sheet.requireContext(),
                    R.drawable.unselected_program_shape
                )
                // This is null when the sheet has no adapter yet; updateChapters then receives
                // null along with the new all-chapters flag.
                @Suppress("UNCHECKED_CAST")
                val currentList = sheet.chapterAdapter?.currentList as List<CTChaptersModel>?
                if (isChecked) {
                    // The checked button gets the selected shape and the other gets the unselected
                    // one, so the two backgrounds swap together.
                    binding.rbAllChapter.setBackgroundDrawable(selected)
                    binding.rbChooseChapter.setBackgroundDrawable(unselected)
                    sheet.updateChapters(currentList, true)
                } else {
                    binding.rbAllChapter.setBackgroundDrawable(unselected)
                    binding.rbChooseChapter.setBackgroundDrawable(selected)
                    sheet.updateChapters(currentList, false)
                }
            }
            1 -> {
                // Subject/topic selection: "all subjects" toggle
                val binding = receiver as FragmentCtSubjectTopicSelectionBinding
                val fragment = extra as CTSubjectTopicSelectionFragment
                if (isChecked) {
                    binding.rbAll.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.selected_program_shape
                    )
                    binding.rbChooseSubjects.background =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.unselected_program_shape
                        )
                    // setupAdapter runs before the list is submitted, so the list from
                    // selectAllSubjects goes to whatever mCTSubjectAdapter holds after that call.
                    fragment.setupAdapter(true)
                    fragment.mCTSubjectAdapter.submitList(CTCreateTestViewModel.selectAllSubjects(true))
                } else {
                    binding.rbAll.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.unselected_program_shape
                    )
                    binding.rbChooseSubjects.background =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.selected_program_shape
                        )
                    fragment.setupAdapter(false)
                    fragment.mCTSubjectAdapter.submitList(CTCreateTestViewModel.selectAllSubjects(false))
                }
            }
            else -> {
                // Test settings: timer toggle shows or hides the timer note
                val binding = receiver as TestSettingsBinding
                val fragment = extra as CTTestSettingsFragment
                if (isChecked) {
                    binding.tvTimerNote.showView()
                    // The note text depends on the view model's mode. Subject/topic mode formats
                    // timer_note_bs with 5 and the minutes string; otherwise it formats
                    // timer_note_tp with 90 and the seconds string.
                    binding.tvTimerNote.text = if (fragment.ctViewModel.isSubjectTopicMode()) {
                        fragment.getString(R.string.timer_note_bs, 5, fragment.getString(R.string.mints))
                    } else {
                        fragment.getString(
                            R.string.timer_note_tp,
                            90,
                            fragment.getString(R.string.seconds)
                        )
                    }
                } else {
                    // Unchecking hides the note and leaves its text as last set; the text is
                    // rebuilt on the next check.
                    binding.tvTimerNote.gone()
                }
            }
        }
    }

}
