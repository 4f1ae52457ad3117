/*
 * Robolectric test that joins a meeting in setUp, opens the meeting screen, shows the more-actions
 * sheet and clicks its heart and raise-hand controls. The results are read from three places: the
 * reaction manager's sent list, the local user's raise-hand state and the raise-hand button's
 * label.
 */
package com.belrozo.conf

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belrozo.videobox.confapp.meeting.newactionsheet.MoreActionNormalNewSheet
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.MyselfHelper
import us.zoom.videomeetings.R

/** A reaction picked on the more-actions sheet's panel reaches the meeting; raising the hand too. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReactionsTest {
    private lateinit var screen: ConfScreen

    @Before
    fun setUp() {
        screen = ConfScreen()
        screen.joinMeeting()
    }

    @After
    fun tearDown() = screen.stop()

    @Test
    fun pickedReactionAndRaisedHandReachTheMeeting() {
        val activity = screen.open()
        MoreActionNormalNewSheet.show(activity.supportFragmentManager)
        screen.app.idle(300)
        // The sheet is looked up by the tag the show call uses, after the idle above lets the
        // fragment transaction run.
        val view = (activity.supportFragmentManager.findFragmentByTag("MoreActionSheet") as DialogFragment).requireView()

        view.findViewById<android.view.View>(R.id.btnHeart)!!.performClick()
        view.findViewById<android.view.View>(R.id.raiseHandBg)!!.performClick()

        // Exactly one reaction is expected to have been sent, from the single heart click.
        assertEquals(listOf(3), ZmEmojiReactionMgr.getInstance().sentReactions.map { it.reaction })
        assertTrue(MyselfHelper.getMyself()!!.raiseHandState)
        // Once the hand is raised, the button's label changes to the lower-hand text.
        assertEquals("Lower Hand", view.findViewById<TextView>(R.id.btnRaiseHand)!!.text.toString())
    }
}
