/*
 * Drives the whiteboard through a WhiteboardScreen. Each test opens the meeting screen with the
 * shared document. It then either posts engine events on the cloud-doc view model or clicks
 * toolbar buttons. It checks the document's recorded styles or the annotation session, and the
 * visible views. Clicks go through screen.click, which idles 400 ms afterwards, so a popup or
 * dialog exists before the next lookup. The popup lookups depend on that order, because the latest
 * popup is read right after the step that shows it.
 */
package com.belrozo.annotate

import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.annotate.event.TextEvent
import com.belrozo.annotate.protos.AnnotationProtos
import com.belrozo.annotate.richtext.CDCNoteView
import com.belrozo.annotate.tip.AnnoPenTip
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.BoldSpan
import us.zoom.proguard.CloudDocViewModelProvider
import us.zoom.proguard.TextColorSpan
import us.zoom.proguard.TextHighlightSpan
import us.zoom.videomeetings.R

/** Choices in the text bar (bold, size), the pen tip and the line tip reach the document, and the bar shows them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TextAndShapeMenusTest {
    /**
     * JUnit creates a new test instance for each method, so each test gets its own screen and
     * document; tearDown stops sharing and the meeting after each one.
     */
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun textBarChoicesReachTheDocumentAndTheEditedText() {
        val activity = screen.open()
        // The engine starts editing a text box and shows the text bar over it.
        val viewModel = CloudDocViewModelProvider.get(activity)
        viewModel.post(ZmAnnoLiveDataType.CDCTextEditingBegin, AnnotationProtos.CDCTextInfo.newBuilder()
            .setText("Rounds").setFrame(1, 10f, 10f, 300f, 80f).build())
        viewModel.post(ZmAnnoLiveDataType.AnnoCDCNewShowMenuText, TextEvent().apply { top = 100f; right = 300f; bottom = 160f })
        // Idle long enough for the text bar popup to show; latestPopup is read right away, before
        // any other popup opens.
        screen.app.idle(400)
        // Kept in a variable because the size list opens a newer popup later, and the asserts must
        // still read the bar.
        val bar = screen.latestPopup().contentView

        screen.click(bar.findViewById(R.id.ivBold)!!)
        assertEquals(1, screen.doc.textStyles["bold"])
        assertTrue(bar.findViewById<View>(R.id.ivBold)!!.isSelected)
        val editor = screen.view<CDCNoteView>(R.id.annoCDCTextBox).getChildAt(0) as TextView
        // Bold applies to the existing text. "Rounds" has six characters, so spans over 0..6 cover
        // the whole word and exactly one BoldSpan is expected.
        assertEquals(1, (editor.text as android.text.Spanned).getSpans(0, 6, BoldSpan::class.java).size)

        screen.click(bar.findViewById(R.id.tvTextSize)!!)
        // The size click opens a second popup, so latestPopup now returns the size list rather
        // than the bar.
        val sizes = screen.latestPopup().contentView.findViewById<RecyclerView>(R.id.rvList)!!
        // single fails the test if no laid-out row, or more than one, shows exactly "48"; only the
        // rows counted by childCount are searched.
        screen.click((0 until sizes.childCount).map { sizes.getChildAt(it) }.single { screen.texts(it) == listOf("48") })
        assertEquals(48, screen.doc.textStyles["size"])
        // The bar's size label follows the choice, not just the document.
        assertEquals("48", bar.findViewById<TextView>(R.id.tvTextSize)!!.text.toString())
    }

    @Test
    fun colorsPickedOnAnEmptyBoxColorTheTypedText() {
        val activity = screen.open()
        val viewModel = CloudDocViewModelProvider.get(activity)
        viewModel.post(ZmAnnoLiveDataType.CDCTextEditingBegin, AnnotationProtos.CDCTextInfo.newBuilder()
            .setText("").setFrame(1, 10f, 10f, 300f, 80f).build())
        screen.app.idle(400)
        // The engine sends the picked colours as RGBA: red text on a yellow highlight.
        viewModel.post(ZmAnnoLiveDataType.CDCTextEditingSetTextAttribute, Pair(2, 0xE02828FF.toInt()))
        viewModel.post(ZmAnnoLiveDataType.CDCTextEditingSetTextAttribute, Pair(3, 0xFFF176FF.toInt()))
        screen.app.idle()
        val editor = screen.view<CDCNoteView>(R.id.annoCDCTextBox).getChildAt(0) as EditText
        editor.append("Ward")

        // RGBA 0xE02828FF arrives as ARGB 0xFFE02828, with the trailing alpha byte moved to the
        // front. distinct() collapses the spans, so every span over the four typed letters must
        // carry that one colour.
        assertEquals(listOf(0xFFE02828.toInt()), editor.text.getSpans(0, 4, TextColorSpan::class.java).map { it.foregroundColor }.distinct())
        assertEquals(listOf(0xFFFFF176.toInt()), editor.text.getSpans(0, 4, TextHighlightSpan::class.java).map { it.backgroundColor }.distinct())
    }

    @Test
    fun penTipPicksTheHighlighter() {
        screen.open()
        screen.click(screen.view(R.id.wbToolPen))
        val tip = screen.dialog(AnnoPenTip::class.java.name)
        // The pen tool shows the AnnoPenTip dialog, tagged by its class name; its highlighter
        // button must change the data manager's current tool, not just the tip.
        screen.click(tip.dialog!!.findViewById(R.id.btnHighlight)!!)
        assertEquals(AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER, AnnoUtil.getAnnoDataMgr()!!.curToolType)
    }

    @Test
    fun lineTipWidthBecomesThePensWidth() {
        screen.open()
        screen.click(screen.view(R.id.wbToolLine))
        // The line tip is looked up by a fixed tag; its 8 button sets the width the session keeps
        // for the pen tool type.
        screen.click(screen.dialog("AnnoWbLineTip").dialog!!.findViewById(R.id.line8Btn)!!)
        assertEquals(8, AnnoUtil.getAnnoSession()!!.getLineWidth(AnnoToolType.ANNO_TOOL_TYPE_PEN))
    }
}
