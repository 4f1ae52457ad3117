package app.customtest

import android.view.View
import app.listener.IndexedObjectListener
import com.zentatra.medace.model.ct.CTChaptersModel
import com.zentatra.medace.ui.test.customtest.CTChapterSelectionBottomSheet
import filters.dismissWithoutSaving
import filters.setNavigationResult

/**
 * Any position other than 0 closes the sheet without setting the chapter_selected result. As the
 * chapter list's listener, a tapped chapter is ticked or unticked.
 */
class ChapterSheetClickListener(val sheet: CTChapterSelectionBottomSheet, val position: Int) : View.OnClickListener,
    IndexedObjectListener {
    override fun onItemClick(index: Int, item: Any?) {
        val chapter = item as CTChaptersModel
        chapter.isSelected = !chapter.isSelected
        sheet.chapterAdapter?.notifyItemChanged(index)
    }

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
