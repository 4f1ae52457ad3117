/*
 * Builds the phone rows and the command input directly from the harness context, with no activity,
 * and reads their state through getters. Contacts come from ChatHost.person, so the messenger
 * knows them when a row looks up a name by jid. The command test checks identity with assertSame.
 * The input's messenger, chat option and nav context must be the process singletons, and its
 * messenger must be the one the host started.
 */
package com.belrozo.chat

import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.IMAddrPBXContactView
import com.belrozo.videobox.view.IMAddrPBXSessionView
import com.belrozo.videobox.view.IMCommandEditText
import com.belrozo.videobox.view.sip.sms.PBXMessageContact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.MessengerChatOption
import us.zoom.proguard.ZmApplication
import us.zoom.proguard.ZmNavContext

/**
 * Phone contact and session rows show the name and the contact's avatar; the chat's command input
 * works with the signed-in messenger, its chat options and navigation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PhoneAndCommandTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
    }

    @After
    fun tearDown() = host.stop()

    @Test
    fun contactAndSessionRowsShowNamesAndAvatars() {
        // The phone number is set on the buddy after it is added; the session row below finds the
        // contact by jid.
        val bob = host.person("bob@chat", "Bob").apply { phoneNumber = "+15550100" }
        val contactRow = IMAddrPBXContactView(host.app.context)
        // The label and the contact's name differ: the name view shows the label, while the avatar
        // takes the contact's name.
        contactRow.setContactItem(PBXMessageContact("Bob (mobile)", ZmBuddyMetaInfo.fromZoomBuddy(bob, ZmApplication.getInstance())))
        assertEquals("Bob (mobile)", contactRow.getScreenNameView().text.toString())
        assertEquals("Bob", contactRow.getAvatarView().params!!.name)

        val sessionRow = IMAddrPBXSessionView(host.app.context)
        // With one contact in the session, the avatar takes that contact's name even though the
        // row shows the given label.
        sessionRow.setSessionInfo("Bob, +15550100", listOf(PhoneProtos.PBXMessageContact("bob@chat", "+15550100")))
        assertEquals("Bob, +15550100", sessionRow.getScreenNameView().text.toString())
        assertEquals("Bob", sessionRow.getAvatarView().params!!.name)

        // Two contacts switch the avatar from a name to the group drawable.
        sessionRow.setSessionInfo("Team line", listOf(PhoneProtos.PBXMessageContact("a", "1"), PhoneProtos.PBXMessageContact("b", "2")))
        assertEquals(us.zoom.videomeetings.R.drawable.zm_ic_avatar_group, sessionRow.getAvatarView().params!!.resId)
    }

    @Test
    fun commandInputUsesTheChatMessenger() {
        val input = IMCommandEditText(host.app.context)
        input.setText("/poll Lunch?")

        // Identity, not equality: each getter must return the shared instance itself.
        assertSame(ZmApplication.getInstance(), input.messengerInst)
        assertSame(host.messenger, input.messengerInst!!.zoomMessenger)
        assertSame(MessengerChatOption.getInstance(), input.chatOption)
        assertSame(ZmNavContext.getInstance(), input.navContext)
    }
}
