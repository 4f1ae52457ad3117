/*
 * Collects the files attached to a note and derives the flag that enables the dialog's discard
 * button. addFile sorts a picked URI by its MIME type, copying PDFs into filesDir/upload and
 * recording images by URI, and appends the result to selectedFiles. The fragment then calls
 * refreshFilesList, which sets hasFiles, and mediatorLiveData combines that with enabledLive from
 * the text watcher. isUploadLimitExceeded and canAddMoreFiles check the picks against a size
 * budget and a count resource.
 */
package com.zentatra.medace.ui.notes

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.zentatra.medace.R
import com.zentatra.medace.model.CreateNotesModel
import extensions.getFileName
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import livedata.toCoroutine
import app.ui.base3.NotesUploadLambda
import storage.ComponentUtils
import types.FileType
import app.ui.shared.RepositoryHolder

class NotesDialogViewModel (
    val notesUC: RepositoryHolder,
    application: Application
) : BaseViewModel(0) {

    val selectedFiles = ArrayList<CreateNotesModel>()

    val hasFiles = MutableLiveData(false)

    val enabledLive = MutableLiveData(false)

    /**
     * Each source recomputes from its own new value and the other's current one: enabledLive
     * turning false while hasFiles is true keeps the result true.
     */
    val mediatorLiveData = MediatorLiveData<Boolean>().apply {
        addSource(enabledLive) {
            value = it || hasFiles.value == true
        }
        addSource(hasFiles) {
            value = it || enabledLive.value == true
        }

    }

    val resultLive = MutableLiveData<Any>()

    /**
     * resultLive feeds uiStateLive, which the fragment observes through ResponseHandler.
     */
    val uiStateLive = resultLive.toCoroutine(NotesUploadLambda(this))

    @Throws(IOException::class)
    fun addFile(uri: Uri, context: Context, fileType: FileType) {
        // A URI with no known MIME type returns with nothing added, as does any type other than
        // PDF, JPEG or PNG.
        val type = context.contentResolver.getType(uri) ?: return
        if (type == "application/pdf") {
            val createNotesModel = CreateNotesModel(uri, FileType.PDF)
            createNotesModel.fileName = context.getFileName(uri)
            // The copy is named Pdf_ followed by the millisecond clock; its path becomes realPath,
            // and the fragment's onDismiss deletes it. Opening the stream throws
            // FileNotFoundException when the upload folder is absent, and that passes to the
            // caller.
            val outputFile = File(File(context.filesDir, "upload"),
                "Pdf_${Calendar.getInstance().timeInMillis}.pdf")
            val inputStream = context.contentResolver.openInputStream(uri)!!
            val os = outputFile.outputStream()
            val buffer = ByteArray(1024)
            var length = inputStream.read(buffer)

            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read, at most 1024.
            while (length > 0) {
                os.write(buffer, 0, length)
                length = inputStream.read(buffer)
            }
            os.close()
            inputStream.close()
            createNotesModel.realPath = outputFile.absolutePath
            selectedFiles.add(createNotesModel)
        } else if (type == "image/jpg" || type == "image/jpeg") {
            val createNotesModel = CreateNotesModel(uri, fileType)
            createNotesModel.imageURL = uri.toString()
            createNotesModel.fileName = context.getFileName(uri)
            // Camera pictures keep only their URI; other images also get a real path from
            // ComponentUtils.
            if (fileType != FileType.CAMERA_PIC) {
                createNotesModel.realPath = ComponentUtils.getRealPath(context, uri)
            }
            selectedFiles.add(createNotesModel)
        } else if (type == "image/png") {
            val createNotesModel = CreateNotesModel(uri, fileType)
            createNotesModel.imageURL = uri.toString()
            createNotesModel.fileName = context.getFileName(uri)
            if (fileType != FileType.CAMERA_PIC) {
                createNotesModel.realPath = ComponentUtils.getRealPath(context, uri)
            }
            selectedFiles.add(createNotesModel)
        }
    }

    /**
     * True when the new file does not fit in what the selected files leave of the 2 MiB
     * (2097152 bytes = 2 × 1024 × 1024). An empty list returns true without reading any
     * size, and a descriptor that can't be opened counts as 0 bytes.
     */
    @Throws(FileNotFoundException::class)
    fun isUploadLimitExceeded(context: Context, lastSelectedItemUri: Uri): Boolean {
        if (selectedFiles.isEmpty()) return true

        var remainingFileSize = 0L
        selectedFiles.forEach {
            remainingFileSize =
                2097152 - (context.contentResolver.openFileDescriptor(
                    it.uri,
                    "r"
                )?.use { fd -> fd.statSize.toLong() } ?: 0L)
        }

        val selectedFileSize = context.contentResolver.openFileDescriptor(
            lastSelectedItemUri,
            "r"
        )?.use { fd -> fd.statSize.toLong() } ?: 0L

        // With one 1048576-byte file selected the remainder is 1048576, so a new 1500000-byte file
        // returns true and a 500000-byte one false.
        return selectedFileSize > remainingFileSize
    }

    /**
     * True while fewer files are picked than the R.integer.two resource holds.
     */
    fun canAddMoreFiles(context: Context) =
        (selectedFiles.size < context.resources.getInteger(R.integer.two))


}
