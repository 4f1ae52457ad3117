/*
 * Opens the share dialog with users, contacts or temporary users set up in the document
 * beforehand. It then follows each sub-dialog through to its effect on the document. In the first
 * test, a role is picked in the permission dialog and a contact is found by typing and invited;
 * the share dialog is then reopened. In the second test, the temporary-users role is picked and
 * the settings dialog is closed. Each dialog is found by its tag, and results are read back from
 * the harness's document state rather than only from the views.
 */
package com.belrozo.annotate

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.annotate.protos.AnnotationProtos
import com.belrozo.annotate.share.ZmWhiteboardPermissionDialog
import com.belrozo.annotate.share.ZmWhiteboardSettingsDialog
import com.belrozo.annotate.share.ZmWhiteboardShareDialog
import com.belrozo.annotate.share.ZmWhiteboardTempPermissionsDialog
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardContactUser
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardSelecteContactsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import us.zoom.videomeetings.R

/**
 * The share dialog lists the whiteboard's users; a role changed there and a contact picked by typing
 * reach the document, and the dialog opens again after the invite.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "sw800dp")
class ShareAndPermissionsTest {
    private val screen = WhiteboardScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun shareDialogListsUsersChangesARoleAndInvitesAContactFoundByTyping() {
        screen.doc.addUser(AnnotationProtos.AnnoUserInfo("u-2", "Ravi", "ravi@example.com", "", 3, 2, 0, 0))
        screen.doc.addContact(ZmWhiteboardContactUser("c-1", "Meena Rao", "meena@example.com", 0, 0))
        screen.doc.addContact(ZmWhiteboardContactUser("c-2", "Kiran", "kiran@example.com", 0, 0))
        // The document's users and contacts are set before open() so the dialogs bind them on
        // first display.
        screen.open()

        screen.click(screen.view(R.id.shareBtn))
        val share = screen.dialog(ZmWhiteboardShareDialog.TAG_NAME)
        val users = share.requireView().findViewById<RecyclerView>(R.id.sharedList)!!
        // The shared list holds exactly one row, the added user.
        assertEquals(listOf("Ravi"), screen.rows(users, R.id.tvUserName))

        screen.click(users.getChildAt(0).findViewById(R.id.llPermission)!!)
        val permission = screen.dialog(ZmWhiteboardPermissionDialog::class.java.name)
        screen.click(permission.requireView().findViewById(R.id.llEditor)!!)
        // Choosing the editor option is expected to store role 2 on that user in the document.
        assertEquals(2, screen.doc.users.single { it.id == "u-2" }.role)

        screen.click(share.requireView().findViewById(R.id.inputEdit)!!)
        val picker = screen.dialog(ZmWhiteboardSelecteContactsDialog::class.java.name)
        picker.requireView().findViewById<EditText>(R.id.etSearchContact)!!.setText("mee")
        // The query matches only one of the two contact names, and the idle lets the filtered list
        // rebind.
        screen.app.idle(300)
        val contacts = picker.requireView().findViewById<RecyclerView>(R.id.rvContacts)!!
        assertEquals(listOf("Meena Rao"), screen.rows(contacts, R.id.tvUserName))
        // The row is selected first; the invite button then adds the chosen contact to the
        // document's users under its contact id.
        screen.click(contacts.getChildAt(0))
        screen.click(picker.requireView().findViewById(R.id.btnInvite)!!)
        assertEquals("Meena Rao", screen.doc.users.single { it.id == "c-1" }.name)

        // The invite closed the dialog; opened again, it stays open.
        screen.click(screen.view(R.id.shareBtn))
        // The dialog is looked up again by tag after reopening, because the earlier instance was
        // closed by the invite.
        assertTrue(screen.dialog(ZmWhiteboardShareDialog.TAG_NAME).isVisible)
    }

    @Test
    fun temporaryUsersGetTheRolePickedInTheirDialogAndTheSettingsDialogCloses() {
        // The guest is added as a temporary user, which is a separate list from the shared users
        // above.
        screen.doc.addTempUser(AnnotationProtos.AnnoUserInfo("t-1", "Guest", "guest@example.com", "", 4, 3, 0, 0))
        screen.open()
        screen.click(screen.view(R.id.shareBtn))
        val share = screen.dialog(ZmWhiteboardShareDialog.TAG_NAME).requireView()

        screen.click(share.findViewById(R.id.llTempPermission)!!)
        val temp = screen.dialog(ZmWhiteboardTempPermissionsDialog.TAG_NAME)
        screen.click(temp.requireView().findViewById(R.id.llInviteCommentor)!!)
        // The commenter option is expected to set the document's temporary role to 3 and to show
        // the matching label in the share dialog.
        assertEquals(3, screen.doc.tempRole)
        assertEquals(screen.activity.getString(R.string.zm_whiteboard_share_dialog_permission_commenter_289013),
            share.findViewById<TextView>(R.id.tvTempPermission)!!.text.toString())

        screen.click(share.findViewById(R.id.btnSetting)!!)
        val settings = screen.dialog(ZmWhiteboardSettingsDialog.TAG_NAME)
        screen.click(settings.requireView().findViewById(R.id.btnClose)!!)
        // Closing the settings dialog must remove its fragment, so no fragment is found under its
        // tag.
        assertNull(screen.activity.supportFragmentManager.findFragmentByTag(ZmWhiteboardSettingsDialog.TAG_NAME))
    }
}
