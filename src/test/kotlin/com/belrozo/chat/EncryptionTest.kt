/*
 * Sets the web sign-on flag before each test and clears it after, around a fresh ChatHost whose
 * stop also resets the encryption service's shared state. The first test fills the service's
 * device list and fingerprint, then opens the confirm fragment with the first-sign-in page type.
 * It reads every row of the list and clicks Okay. The second test builds the backup key view on
 * its own and watches its listener.
 */
package com.belrozo.chat

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.view.sip.voicemail.encryption.BackupKeyEditText
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.proguard.EncryptDataResult
import us.zoom.proguard.EncryptDataService
import us.zoom.videomeetings.R

/**
 * The voicemail-encryption confirm page shows the devices and the key fingerprint from the
 * encryption service and confirms; the backup key field takes a key in letters and digits only.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EncryptionTest {
    private lateinit var host: ChatHost

    @Before
    fun setUp() {
        host = ChatHost()
        // The flag lives on the app singleton, so tearDown must clear it or it leaks into later
        // tests.
        ZmPTApp.getInstance().loginApp.setWebSignedOn(true)
    }

    @After
    fun tearDown() {
        ZmPTApp.getInstance().loginApp.setWebSignedOn(false)
        host.stop()
    }

    @Test
    fun firstSignInPageShowsDevicesAndKeyAndConfirms() {
        // The device list and fingerprint are shared state on the service; ChatHost.stop resets
        // them.
        EncryptDataService.devices.add(EncryptDataService.Device("Pixel 8", "This device"))
        EncryptDataService.devices.add(EncryptDataService.Device("Office desk phone", "Last used today"))
        EncryptDataService.fingerprint = "A1B2 C3D4"
        val controller = host.open(ZMEncryptDataConfirmFragment::class.java, Bundle().apply { putParcelable("arg_page_type", EncryptDataResult.FirstSignIn) })
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEncryptInfoList)!!
        // All texts of all rows in adapter order, with empty ones dropped: headers first, then
        // each device's name and status, then the fingerprint.
        val rows = (0 until list.adapter!!.itemCount).flatMap { ChatHost.texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }.filter { it.isNotEmpty() }

        assertEquals(
            listOf("Your voicemails are encrypted", "Devices with your keys", "Pixel 8", "This device", "Office desk phone", "Last used today", "Key fingerprint: A1B2 C3D4"),
            rows,
        )
        activity.findViewById<View>(R.id.btnOkay)!!.performClick()
        host.app.idle()
        // Okay records the confirmation in the service and closes the screen.
        assertTrue(EncryptDataService.signInConfirmed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backupKeyTakesLettersAndDigitsAcrossItsFields() {
        val key = BackupKeyEditText(host.app.context)
        var filled: Pair<String, Boolean>? = null
        key.setTextChangeListener(object : BackupKeyEditText.TextChangeListener {
            override fun onAllStringChanged(allString: String, isFilled: Boolean) {
                filled = allString to isFilled
            }
        })
        // The key is split over the view's child EditTexts, and eight of them are expected.
        val fields = (0 until key.childCount).map { key.getChildAt(it) }.filterIsInstance<EditText>()
        assertEquals(8, fields.size)

        // After "ab-1" in one field the listener reports nothing entered and not filled, because a
        // hyphen is neither letter nor digit and seven fields are still blank.
        fields[0].setText("ab-1")
        assertEquals("" to false, filled)
        // Each field gets four characters, for example "k0x9" for field 0. Joined in field order
        // they make the 32-character key, and filled turns true only once all eight fields are
        // set.
        fields.forEachIndexed { i, field -> field.setText("k${i}x9") }
        assertEquals("k0x9k1x9k2x9k3x9k4x9k5x9k6x9k7x9" to true, filled)
    }
}
