/*
 * Checks that opening the screen puts a cloud view into the document panel and shows the
 * document's title, that the more button opens the more-actions dialog, and that status updates
 * dispatched through ConfUIRegistry bring up the ban and open-failed dialogs. Every dialog is
 * found by its fragment tag through the harness. Each dispatch is followed by an idle so the
 * command reaches the screen before the dialog is looked up.
 */
package com.belrozo.annotate

import android.util.Pair
import android.view.View
import android.widget.TextView
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsFragment
import com.belrozo.annotate.newannoview.ZmAnnoCloudView
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardBanDialog
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardFailDialog
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ConfUICommand
import us.zoom.proguard.ConfUIRegistry
import us.zoom.videomeetings.R

/** A whiteboard shared in the meeting opens on the meeting screen with its title; its bars reach their screens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CloudWhiteboardTest {
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun sharedWhiteboardOpensWithItsTitleAndItsBarsReachTheirDialogs() {
        screen.open()
        // The panel must be visible, and its first child must be the cloud view rather than some
        // other content.
        val panel = screen.view<android.view.ViewGroup>(R.id.panelCloudDocument)
        assertEquals(View.VISIBLE, panel.visibility)
        assertTrue(panel.getChildAt(0) is ZmAnnoCloudView)
        // The title comes from the document the harness builds, so this expects the harness's
        // starting name.
        assertEquals("Viewing Ward plan", screen.view<TextView>(R.id.tvState).text.toString())

        screen.click(screen.view(R.id.moreBtn))
        val more = screen.dialog(ZmWhiteboardMoreActionsFragment::class.java.name)
        // The trash row is checked as shown, not just present, so the dialog has finished laying
        // out by this point.
        assertTrue(more.requireView().findViewById<View>(R.id.llTrash)!!.isShown)

        // The engine reports that the document may not be opened: the banned dialog says so.
        ConfUIRegistry.dispatch(ConfUICommand(1, ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, Pair("doc-1", 5)))
        screen.app.idle(300)
        val banned = screen.dialog(ZmOpenWhiteboardBanDialog::class.java.name)
        // The ban dialog's text is matched against the string resource, not a literal, so the
        // check holds in any locale.
        assertTrue(screen.texts(banned.dialog!!.window!!.decorView)
            .contains(screen.activity.getString(R.string.zm_dashboard_connection_error_content_single_296308)))

        // The document fails to open: the open-failed dialog says so and offers a retry.
        ConfUIRegistry.dispatch(ConfUICommand(1, ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, Pair("doc-1", 2)))
        screen.app.idle(300)
        // A fresh lookup is needed because the open-failed dialog is a separate fragment from the
        // ban dialog shown before it.
        val failed = screen.dialog(ZmOpenWhiteboardFailDialog::class.java.name)
        assertTrue(screen.texts(failed.dialog!!.window!!.decorView)
            .contains(screen.activity.getString(R.string.zm_dashboard_connection_error_title_296308)))
    }
}
