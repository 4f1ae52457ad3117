/*
 * Opens the pages dialog from the toolbar and checks its list against the document's pages. It
 * clicks the add tile, which adds a page and makes it current. It then reopens the dialog and
 * picks an existing page by position, which switches the document's current page. The list's order
 * is taken to match the document's page order.
 */
package com.belrozo.annotate

import androidx.recyclerview.widget.RecyclerView
import com.belrozo.annotate.popup.pages.PagesDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.videomeetings.R

/** The pages dialog lists the whiteboard's pages; adding one makes it the current page, picking another switches to it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PagesTest {
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun pagesDialogListsThePagesAndAddsAndPicksOne() {
        screen.open()
        screen.click(screen.view(R.id.wbToolPages))
        val dialog = screen.dialog(PagesDialog.TAG_NAME)
        val pages = dialog.requireView().findViewById<RecyclerView>(R.id.pagesRv)!!
        // three pages and the tile that adds one
        assertEquals(4, pages.childCount)

        // Child 3 is the add tile after the three pages; clicking it should grow the document to
        // four pages and make the new one current.
        screen.click(pages.getChildAt(3))
        assertEquals(4, screen.doc.pages.size)
        assertEquals(screen.doc.pages[3].pageId, screen.doc.currentPageId)

        screen.click(screen.view(R.id.wbToolPages))
        // The dialog is looked up again after reopening, so the list it shows is bound to the four
        // pages.
        val again = screen.dialog(PagesDialog.TAG_NAME).requireView().findViewById<RecyclerView>(R.id.pagesRv)!!
        // Child 1 is the document's second page, so picking it switches the current page to
        // pages[1].
        screen.click(again.getChildAt(1))
        assertEquals(screen.doc.pages[1].pageId, screen.doc.currentPageId)
    }
}
