package app.studyplan

import android.view.View
import com.zentatra.medace.ui.studyplan.ChapterSelectionBottomSheet
import filters.navigateBack
import filters.sendResult

/**
 * The buttons of the chapter selection sheet: mode 0 (Done) copies the ticked chapters onto the
 * selected subject, tells the create screen ("chapter_selected") and closes; any other mode
 * (Cancel) closes without changes.
 */
class ChapterClickListener(
    private val sheet: ChapterSelectionBottomSheet,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.viewModel.updateChapterSelection(sheet.chapterAdapter?.currentList)
                sheet.viewModel.chaptersSelected.value =
                    sheet.viewModel.selectedSub.value?.chapters?.any { it.isSelected } == true
                sheet.sendResult("chapter_selected", true)
                sheet.dismiss()
            }
            else -> {
                sheet.navigateBack()
            }
        }
    }
}
