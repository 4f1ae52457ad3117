/*
 * Handles the notes dialog's clicks, with clickType picking the action for the view it is set on.
 * Type 0 builds a multipart request from the typed note and the selected files, 1 closes the
 * dialog and posts a status result, 2 starts the camera path and any other value starts the
 * document path. The last two first ask the view model whether another file may be added, then
 * either request permissions or go straight to a launcher; NotesResultCallback has branches that
 * finish the same two paths once permissions are granted.
 */
package app.ui.base3

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zentatra.medace.R
import com.zentatra.medace.api.notes.NotesRequest
import com.zentatra.medace.ui.notes.NotesDialogFragment
import filters.ViewUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class NotesClickListener(
    private val clickType: Int,
    private val fragment: NotesDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Outside taps can no longer close the dialog while the save runs, and the
                // progress panel is shown.
                fragment.dialog?.setCanceledOnTouchOutside(false)
                ViewUtils.show(fragment.binding.panelB.root)
                val mViewModel = fragment.notesViewModel
                val id: String = fragment.navArgs.id
                val notesText = (fragment.binding.panelA.notesInput as EditText).text.toString()
                val savedType: String = fragment.navArgs.noteType
                // Camera photos are found by file name under filesDir/upload, and other files use
                // their stored realPath.
                val addFiles = File(fragment.requireContext().filesDir, "upload")

                val mcq = MultipartBody.Part.createFormData("mcq_id", id)
                val notes = MultipartBody.Part.createFormData("notes", notesText)
                val type = MultipartBody.Part.createFormData("type", savedType)
                // There is one slot per selected file, and a slot stays null when a non-camera
                // file has no realPath. filterNotNull drops those slots, so three files with one
                // null realPath send two "files" parts.
                val fileParts: Array<MultipartBody.Part?>
                val filesList = mViewModel.selectedFiles
                if (filesList.isNotEmpty()) {
                    fileParts = arrayOfNulls(filesList.size)
                    for (i in filesList.indices) {
                        val file = if (filesList[i].fileType.name == "CAMERA_PIC") {
                            File(addFiles, filesList[i].fileName)
                        } else {
                            filesList[i].realPath?.let {
                                File(it)
                            }
                        }
                        // Only the PDF type gets application/pdf; every other file type is sent as
                        // image/jpg.
                        val mimeType = if (filesList[i].fileType.name == "PDF") {
                            "application/pdf"
                        } else {
                            "image/jpg"
                        }
                        fileParts[i] = file?.let {
                            MultipartBody.Part.createFormData(
                                "files",
                                it.name,
                                it.asRequestBody(mimeType.toMediaTypeOrNull())
                            )
                        }
                    }
                } else fileParts = arrayOfNulls(0)
                // Setting resultLive hands the finished request to the view model; no network call
                // is made in this method.
                mViewModel.resultLive.value =
                    NotesRequest(
                        mcq_id = mcq,
                        notes = notes,
                        type = type,
                        fileParts.filterNotNull()
                    )
            }

            1 -> {
                fragment.dismiss()
                // The dialog is dismissed first, then a result is posted under the key
                // status_mcq_notes.
                ViewUtils.postResult(fragment, "status_mcq_notes", wo.k_2(2779, 0, null))
            }

            2 -> {
                // canAddMoreFiles gates both picker paths, and when it refuses the toast reports
                // the file cap.
                if (fragment.notesViewModel.canAddMoreFiles(
                        fragment.requireContext()
                    )
                ) {
                    // Only the first entry of CAMERA_PERMISSIONS is checked, while the request
                    // asks for the whole PERMISSIONS_CAMERA set.
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            PermissionsUtils.CAMERA_PERMISSIONS[0]
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.cameraLauncher.launch(PermissionsUtils.PERMISSIONS_CAMERA)
                    } else {
                        // When permission is already held, the picker gets currentPhotoUri, the
                        // same URI NotesResultCallback reads back after a successful capture.
                        val imageUri = fragment.currentPhotoUri
                        fragment.pickerIntentLauncher.launch(imageUri)
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.cannot_add_more_than_2_files),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                if (fragment.notesViewModel.canAddMoreFiles(
                        fragment.requireContext()
                    )
                ) {

                    // Android 13 (API 33) and later use PERMISSIONS_MEDIA_33; earlier versions use
                    // the legacy set.
                    val media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        PermissionsUtils.PERMISSIONS_MEDIA_33
                    else
                        PermissionsUtils.PERMISSIONS_MEDIA_LEGACY

                    // Each permission in the set must be granted to open the document picker
                    // directly; otherwise photoLauncher requests the set.
                    if (media.all {
                            ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                it
                            ) == PackageManager.PERMISSION_GRANTED
                        }) {
                        // The accepted types are JPEG, PNG and PDF.
                        fragment.documentLauncher.launch(
                            arrayOf("image/jpg", "image/jpeg", "image/png", "application/pdf")
                        )
                    } else {
                        fragment.photoLauncher.launch(media)
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.cannot_add_more_than_2_files),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
