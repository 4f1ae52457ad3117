/*
 * Covers notes on a question of the MCQ test screen: text alone, a file alone, or both with a
 * photo and a PDF. openNotes grants camera and media permissions and opens the notes dialog on
 * question 2. attachPhoto uses the camera icon and writes known bytes into the dialog's photo uri.
 * The tests save through btnDiscard, wait for the note's POST, then read stored notes through
 * notes() and compare text, type and files, down to the files' bytes. Save is enabled once the
 * note has text or a file.
 */
package com.zentatra.medace.subjective

import android.Manifest
import android.app.Application
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import com.zentatra.medace.R
import com.zentatra.medace.dashboard.DashboardUser
import com.zentatra.medace.dashboard.waitForRequests
import com.zentatra.medace.testing.AppHarness
import com.zentatra.medace.ui.notes.NotesDialogFragment
import com.zentatra.medace.tests.McqUser
import medace.server.Stored
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.io.File

/** Job: a note on a question of the MCQ test screen, with text and attached files. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h2400dp")
class NotesTest {
    /**
     * Set in setUp, so each test gets its own harness.
     */
    private lateinit var app: AppHarness
    /**
     * 3000 known bytes (index % 200) so that the stored photo can be compared byte for byte.
     */
    private val photo = ByteArray(3000) { (it % 200).toByte() }

    @Before
    fun setUp() {
        app = AppHarness()
    }

    @After
    fun tearDown() = app.stop()

    /** The notes dialog of question 2 (bp2) of a test, camera and media allowed. */
    private fun openNotes(): NotesDialogFragment {
        // Permissions are granted before the dialog opens, so the camera and media controls work.
        shadowOf(app.context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        app.openQuestion(2)
        McqUser(app).tap(R.id.iv_create_notes)
        return app.onTop()
    }

    /** The camera icon: the photo is taken into the dialog's FileProvider uri. */
    private fun attachPhoto(dialog: NotesDialogFragment) {
        dialog.binding.btnDocument.performClick()
        app.idle()
        // Written into currentPhotoUri, the uri the dialog gave to the camera.
        app.takePhoto(dialog.currentPhotoUri, photo)
    }

    /**
     * Notes stored on the server for DashboardUser.PHONE, each parsed as a JSON object.
     */
    private fun notes() = Stored.notes(app.server, DashboardUser.PHONE).map { JsonParser.parseString(it).asJsonObject }

    @Test
    fun aNoteWithTextAPhotoAndADocumentIsStoredWithItsFiles() {
        val dialog = openNotes()
        // The dialog's header names the question number, 2.
        assertTrue(dialog.shownTexts().contains(app.context.getString(R.string.question_no_colon_value, 2)))
        dialog.binding.frameLayout.etEnterTextHere.setText("Erb palsy: C5, C6; waiter's tip")
        attachPhoto(dialog)
        // A PDF from the device's documents, picked through the document picker.
        val pdf = File(File(app.context.filesDir, "upload"), "plexus.pdf").apply { writeBytes("%PDF-1.4 plexus".toByteArray()) }
        dialog.binding.btnMedia.performClick()
        app.idle()
        // The uri's authority must match the provider declared by the app.
        app.pickDocument(FileProvider.getUriForFile(app.context, "com.zentatra.medace.provider.GenericFileProvider", pdf))
        // One row each for the photo and the PDF.
        assertEquals(2, dialog.binding.rvDocs.adapter!!.itemCount)
        // The tap on btnDiscard sends the note; the POST below follows it.
        dialog.binding.btnDiscard.performClick()
        app.waitForRequests("POST learn/api/v1/note")
        app.waitUntil { !dialog.isAdded }

        val note = notes().single()
        assertEquals("bp2", note["item"].asString)
        assertEquals("Erb palsy: C5, C6; waiter's tip", note["text"].asString)
        assertEquals("MCQ", note["type"].asString)
        // Files are told apart by their endings, since their order is not asserted.
        val files = note["files"].asJsonArray.map { it.asString }
        assertEquals(2, files.size)
        assertArrayEquals(photo, Stored.file(app.server, files.first { it.endsWith(".jpg") }))
        // The PDF's stored bytes are compared as text.
        assertEquals("%PDF-1.4 plexus", String(Stored.file(app.server, files.first { it.endsWith(".pdf") })))
    }

    @Test
    fun aNoteWithTextOnlyIsStored() {
        val dialog = openNotes()
        dialog.binding.frameLayout.etEnterTextHere.setText("Klumpke palsy: C8, T1")
        // Text alone enables saving.
        assertTrue(dialog.binding.btnDiscard.isEnabled)
        dialog.binding.btnDiscard.performClick()
        app.waitUntil { notes().isNotEmpty() }
        val note = notes().single()
        assertEquals("Klumpke palsy: C8, T1", note["text"].asString)
        // A note with text only is stored with an empty files array.
        assertEquals(0, note["files"].asJsonArray.size())
    }

    @Test
    fun withoutTextSaveWaitsForAFileAndTheNoteIsStoredWithItAlone() {
        val dialog = openNotes()
        // Neither text nor a file yet, so saving is off.
        assertFalse(dialog.binding.btnDiscard.isEnabled)
        attachPhoto(dialog)
        assertTrue(dialog.binding.btnDiscard.isEnabled)
        dialog.binding.btnDiscard.performClick()
        app.waitForRequests("POST learn/api/v1/note")
        app.waitUntil { notes().isNotEmpty() }
        val note = notes().single()
        // With no text typed, the note is stored with "" as its text.
        assertEquals("", note["text"].asString)
        assertEquals(1, note["files"].asJsonArray.size())
    }
}
