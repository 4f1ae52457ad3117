/*
 * Covers two flows on the whiteboard screen. In the first, a user already in the document summons
 * the local user; the invite list then shows them, and its follow button makes them the followed
 * user. In the second, the trash row of the more-actions dialog opens a confirmation, and the
 * document is moved to trash only when the positive button is pressed.
 */
package com.belrozo.annotate

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsFragment
import com.belrozo.annotate.more.ZmWhiteboardMoveToTrashConfirmDialog
import com.belrozo.annotate.protos.AnnotationProtos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.videomeetings.R

/** A user who asks to be followed is shown and followed; moving the whiteboard to trash asks first. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FollowAndMoreActionsTest {
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun summonedUserIsShownAndFollowed() {
        val ravi = AnnotationProtos.AnnoUserInfo("u-2", "Ravi", "ravi@example.com", "", 3, 2, 0, 0)
        // The user is added before open() so the screen builds with them already in the document.
        screen.doc.addUser(ravi)
        screen.open()
        screen.doc.summonedBy(ravi)
        // The summon is delivered after idling, which gives the invite list time to bind its row.
        screen.app.idle(300)
        val invites = screen.view<RecyclerView>(R.id.rvInvite)
        assertTrue(screen.texts(invites).any { it.contains("Ravi") })

        // Child 0 is the only invite row, so its follow button targets the summoning user.
        screen.click(invites.getChildAt(0).findViewById(R.id.tvFollow)!!)
        assertEquals("u-2", screen.doc.followingUser!!.id)
    }

    @Test
    fun moveToTrashAsksForConfirmationFirst() {
        screen.open()
        screen.click(screen.view(R.id.moreBtn))
        val more = screen.dialog(ZmWhiteboardMoreActionsFragment::class.java.name)
        screen.click(more.requireView().findViewById(R.id.llTrash)!!)
        val confirm = screen.dialog(ZmWhiteboardMoveToTrashConfirmDialog::class.java.name).dialog as AlertDialog
        // Opening the confirmation alone must not trash the document.
        assertFalse(screen.doc.isTrashed)

        screen.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(screen.doc.isTrashed)
    }
}
