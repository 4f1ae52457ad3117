/*
 * Each test builds a fresh ChatHost and seeds the messenger with groups or contacts. It then
 * either opens the convert screen in a SimpleActivity with the group id as argument, or drives the
 * threads view model directly. Results are read back from the messenger's objects (the group's
 * room flag and name), from the activity result, from toasts, or from LiveData. Because the work
 * finishes asynchronously, each check first waits through the host's harness.
 */
package com.belrozo.chat

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrozo.videobox.view.mm.MMConvertToChannelFragment
import com.belrozo.videobox.viewmodel.MMThreadsFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import us.zoom.proguard.ZmApplication
import us.zoom.proguard.ZmNavContext
import us.zoom.videomeetings.R

/**
 * A group chat converts to a channel through the messenger (a name taken by a channel is refused);
 * the threads view model loads the compose shortcuts the messenger holds.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ConvertAndThreadsTest {
    /**
     * Recreated in setUp so every test starts with an empty messenger; stop in tearDown destroys
     * the opened activities and resets the messenger and the encryption service.
     */
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
    }

    @After
    fun tearDown() = host.stop()

    private fun openConvert(groupId: String) =
        host.open(MMConvertToChannelFragment::class.java, Bundle().apply { putString("com.belrozo.videobox.view.mm.groupJid", groupId) })

    @Test
    fun groupChatConvertsToAChannel() {
        val group = host.group("g1", "Project chat")
        val controller = openConvert("g1")
        val activity = controller.get()
        assertEquals("Project chat", activity.findViewById<EditText>(R.id.editChatTopic)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.descText)!!.text.startsWith("Project chat will become a channel"))

        // Surrounding spaces are trimmed: "  project-x " is saved as "project-x", as the assert
        // below checks.
        activity.findViewById<EditText>(R.id.editChatTopic)!!.setText("  project-x ")
        activity.findViewById<View>(R.id.btnConvert)!!.performClick()
        // Conversion ends by finishing the activity, so isFinishing marks the end of the
        // asynchronous work.
        host.app.waitUntil { activity.isFinishing }

        assertTrue(group.isRoom)
        assertEquals("project-x", group.groupName)
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).resultCode)
    }

    @Test
    fun nameOfAnExistingChannelIsRefused() {
        host.group("c1", "general", room = true)
        val group = host.group("g1", "Project chat")
        val activity = openConvert("g1").get()

        // The existing channel is "general"; "General" is still refused, so the name check ignores
        // case.
        activity.findViewById<EditText>(R.id.editChatTopic)!!.setText("General")
        activity.findViewById<View>(R.id.btnConvert)!!.performClick()
        // A refusal shows a toast instead of finishing the screen, and the group stays a plain
        // group.
        host.app.waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("A channel with this name already exists.", ShadowToast.getTextOfLatestToast())
        assertEquals(false, group.isRoom)
    }

    @Test
    fun threadsViewModelLoadsTheComposeShortcuts() {
        host.person("bob@chat", "Bob")
        // Built directly, without a fragment, over the application and nav context singletons.
        val viewModel = MMThreadsFragmentViewModel(ZmApplication.getInstance(), ZmNavContext.getInstance())

        // The load posts its result to the LiveData later, so the test waits for a non-null value.
        viewModel.getComposeShortcuts("bob@chat", false, false, false, false)
        host.app.waitUntil { viewModel.getComposeShortcutsLiveData().value != null }

        val ids = viewModel.getComposeShortcutsLiveData().value!!.map { it.optItem.id }
        // The order of the list is checked as well as its content; the ids are compared as they
        // stand.
        assertEquals(listOf(3, 2, 9, 10, 5, 8, 11, 12, 65535), ids)
    }
}
