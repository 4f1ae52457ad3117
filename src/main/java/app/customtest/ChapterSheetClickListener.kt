package app.customtest

import android.view.View
import com.zentatra.medace.ui.test.customtest.CTChapterSelectionBottomSheet
import filters.dismissWithoutSaving
import filters.setNavigationResult

/**
 * Any position other than 0 closes the sheet without setting the chapter_selected result.
 */
class ChapterSheetClickListener(val sheet: CTChapterSelectionBottomSheet, val position: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when(position) {
            0 -> {
                // Report the confirmed chapter selection back, then close the sheet
                sheet.setNavigationResult("chapter_selected", true)
                sheet.dismiss()
            }
            else -> {
                sheet.dismissWithoutSaving()
            }
        }
    }

}
