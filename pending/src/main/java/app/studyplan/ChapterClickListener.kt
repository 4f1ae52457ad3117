package app.studyplan

import android.view.View
import com.zentatra.medace.ui.studyplan.ChapterSelectionBottomSheet
import filters.navigateBack
import filters.sendResult

/**
 * Mode 0 applies the chapter selection and returns a result; any other mode just navigates back.
 */
class ChapterClickListener(
    private val sheet: ChapterSelectionBottomSheet,
    private val mode : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // Copy each listed chapter's selection onto the matching chapter of the selected subject
                sheet.chapterAdapter?.currentList?.filter { chapter ->
                    sheet.viewModel.selectedSub.value?.chapters?.filter {
                        it.id == chapter.id
                    }?.also {
                        // Only the first chapter with a matching id is updated; later duplicates
                        // keep their old state.
                        if (it.isNotEmpty()) {
                            it[0].isSelected = chapter.isSelected
                        }
                    } != null
                }
                // The flag and the "chapter_selected" result are set before the sheet is
                // dismissed.
                sheet.viewModel.chaptersSelected.value = true
                sheet.sendResult("chapter_selected", true)
                sheet.dismiss()
            }
            else -> {
                sheet.navigateBack()
            }
        }
    }
}
