/*
 * Drives the whiteboard screen through the WhiteboardScreen harness: it opens the screen, presses
 * zoom-in, then renames the document, and after each step reads the bars' views to check the
 * change arrived.
 */
package com.belrozo.annotate

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.videomeetings.R

/** What the document posts on the annotation live data (a zoom, a new title) reaches the bars that observe it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AnnoLiveDataTest {
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun postedZoomAndTitleReachTheBars() {
        screen.open()
        screen.click(screen.view(R.id.zoomin))
        // One zoom-in press is expected to leave the document's scale at 125 and the percentage
        // label at the same value.
        assertEquals(125, screen.doc.scale)
        assertEquals("125%", screen.view<TextView>(R.id.percentage).text.toString())

        screen.doc.rename("Night rounds")
        // The state label is read only after the app idles for 300, so a posted title update has
        // time to reach it.
        screen.app.idle(300)
        assertEquals("Viewing Night rounds", screen.view<TextView>(R.id.tvState).text.toString())
    }
}
