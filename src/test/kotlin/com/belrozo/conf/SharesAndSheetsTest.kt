/*
 * Robolectric tests of the meeting screen's share handling and of the more-actions sheet, each
 * starting from a meeting joined in setUp. Users and their shares are seeded before or after the
 * screen opens. The tests then check the share info text, the switch-source panel, the shared
 * screens sheet and the multi-share tip dialog. Sheet contents are read as rows of a LinearLayout.
 */
package com.belrozo.conf

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.belrozo.videobox.confapp.CmmUser
import com.belrozo.videobox.confapp.meeting.actionsheet.SharedScreensActionSheet
import com.belrozo.videobox.confapp.meeting.newactionsheet.MoreActionNormalNewSheet
import com.belrozo.videobox.confapp.TipMessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.ConfinstManager
import us.zoom.proguard.ZmShareInfoUtil
import us.zoom.videomeetings.R

/**
 * The shared screens of the meeting are listed and one picked is shown, and a second sharer shows the
 * switch panel at once; the more-actions sheet lists its actions.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SharesAndSheetsTest {
    private lateinit var screen: ConfScreen

    @Before
    fun setUp() {
        screen = ConfScreen()
        screen.joinMeeting()
    }

    @After
    fun tearDown() = screen.stop()

    /**
     * Each child of the list is cast to TextView, so a child of any other kind makes the cast
     * throw.
     */
    private fun rows(list: LinearLayout) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun pickingASharedScreenShowsIt() {
        // Users 2 and 3 are added before their shares start, so the rows can show their names.
        ConfinstManager.getInstance().confInst.addUser(CmmUser(2, "Ravi"))
        ConfinstManager.getInstance().confInst.addUser(CmmUser(3, "Meena"))
        ZmShareInfoUtil.startShare(2)
        ZmShareInfoUtil.startShare(3)
        // Both shares start before the screen opens, so the count reads 2 as soon as it is shown.
        val activity = screen.open()
        val panel = activity.findViewById<View>(R.id.panelSwitchShareSource)!!
        assertEquals("2 sharing", activity.findViewById<TextView>(R.id.shareInfo)!!.text.toString())

        panel.performClick()
        screen.app.idle(300)
        val sheet = activity.supportFragmentManager.findFragmentByTag(SharedScreensActionSheet::class.java.name) as DialogFragment
        val list = sheet.requireView().findViewById<LinearLayout>(R.id.sharedScreensList)!!
        // The rows come in the order the shares were started here, with the first sharer marked as
        // the one shown.
        assertEquals(listOf("Ravi (shown)", "Meena"), rows(list))

        // Picking the second row is expected to make user 3 the active share and to bring up the
        // multi-share tip.
        list.getChildAt(1).performClick()
        screen.app.idle(300)

        assertEquals(3L, ZmShareInfoUtil.getActiveShareUserInfo()!!.activeUserID)
        val tip = activity.supportFragmentManager.findFragmentByTag(TipMessageType.TIP_MUlTI_SHARE_DES.name) as DialogFragment
        // The tip's texts are read from the decor view of its dialog window.
        assertEquals(listOf("Meena is sharing"), screen.texts(tip.dialog!!.window!!.decorView))
    }

    @Test
    fun aSecondSharerDuringTheMeetingShowsTheSwitchPanel() {
        ConfinstManager.getInstance().confInst.addUser(CmmUser(2, "Ravi"))
        ConfinstManager.getInstance().confInst.addUser(CmmUser(3, "Meena"))
        ZmShareInfoUtil.startShare(2)
        val activity = screen.open()
        val panel = activity.findViewById<View>(R.id.panelSwitchShareSource)!!
        // With one sharer the switch panel is not shown.
        assertFalse(panel.isShown)

        // A second share that starts while the screen is open must show the panel without
        // reopening the screen, and idle lets the update run.
        ZmShareInfoUtil.startShare(3)
        screen.app.idle(300)

        assertTrue(panel.isShown)
        assertEquals("2 sharing", activity.findViewById<TextView>(R.id.shareInfo)!!.text.toString())
    }

    @Test
    fun moreActionsSheetListsTheMeetingsActions() {
        val activity = screen.open()
        MoreActionNormalNewSheet.show(activity.supportFragmentManager)
        screen.app.idle(300)
        val sheet = activity.supportFragmentManager.findFragmentByTag("MoreActionSheet") as DialogFragment

        val list = sheet.requireView().findViewById<LinearLayout>(R.id.actionList)!!
        // For the meeting joined in ConfScreen, the sheet is expected to list exactly these three
        // actions, in this order.
        assertEquals(listOf("Disconnect Audio", "Claim Host", "Documents"), rows(list))
    }
}
