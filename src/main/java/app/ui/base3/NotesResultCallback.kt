/*
 * Receives the results of the notes dialog's activity-result launches, with callbackType choosing
 * how to read the untyped result. Type 0 reads a picked document Uri, 1 a camera success flag, and
 * 2 and any other value a permission map. A picked or captured file must pass the size check, and
 * the upload limit as well when files are already selected, before the view model adds it and the
 * fragment refreshes its list. Denied permissions lead to a dialog that offers the app settings
 * screen instead of the picker.
 */
package app.ui.base3

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import api2.AppUtils
import api2.ImageFileUtils
import app.constants.FileType
import app.dialog.DialogHelper
import com.zentatra.medace.R
import com.zentatra.medace.ui.notes.NotesDialogFragment
import filters.ViewUtils

internal class NotesResultCallback(
    private val callbackType: Int,
    private val fragment: NotesDialogFragment
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (callbackType) {
            0 -> {
                // A null Uri matches neither branch below, so nothing happens.
                val uri = result as Uri?
                if (uri != null && ViewUtils.isFileSizeValid(
                        uri,
                        fragment.requireContext()
                    )
                ) {
                    // The limit check runs only when files are already selected, so it never
                    // rejects the first file; the toast puts 2 into its message.
                    if (fragment.notesViewModel.selectedFiles.isNotEmpty() &&
                        fragment.notesViewModel.isUploadLimitExceeded(
                            fragment.requireContext(),
                            uri
                        )
                    ) {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(
                                R.string.files_upload_limit_alert_message,
                                2
                            ),
                            Toast.LENGTH_LONG
                        ).show()
                        // The early return skips addFile, so a rejected file leaves the list
                        // unchanged.
                        return
                    }
                    // File size is within the limit, proceed to add the file
                    fragment.notesViewModel.addFile(
                        uri,
                        fragment.requireContext(),
                        FileType.FILE_EXPLORER_PIC
                    )
                    // The list is refreshed after addFile so it shows the new entry.
                    fragment.refreshFilesList()
                } else if (uri != null) {
                    // This branch runs only for a non-null Uri that failed the size check.
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.file_size_exceeded),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                // A false result leaves the list untouched.
                val isSuccess = result as Boolean
                if (isSuccess) {
                    val imageUri = fragment.currentPhotoUri
                    // The capture is read back from currentPhotoUri, the URI that was passed to
                    // the picker launcher.
                    if (ViewUtils.isFileSizeValid(imageUri, fragment.requireContext())) {
                        if (fragment.notesViewModel.selectedFiles.isNotEmpty() &&
                            fragment.notesViewModel.isUploadLimitExceeded(
                                fragment.requireContext(),
                                imageUri
                            )
                        ) {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.files_upload_limit_alert_message,
                                    2
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        // Image size is within the limit, proceed to add the file
                        fragment.notesViewModel.addFile(
                            imageUri,
                            fragment.requireContext(),
                            FileType.CAMERA_PIC
                        )
                        fragment.refreshFilesList()
                    } else {
                        // An oversized photo is decoded into a Bitmap, through
                        // MediaStore.getBitmap before Android 9 and ImageDecoder from then on. It
                        // is then written out again through saveBitmapToUri, which gives a new
                        // Uri.
                        val compressedImage = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(
                                fragment.requireContext().contentResolver,
                                imageUri
                            )
                        } else {
                            val source = ImageDecoder.createSource(
                                fragment.requireContext().contentResolver,
                                imageUri
                            )
                            ImageDecoder.decodeBitmap(source)
                        }
                        val compressedImageUri =
                            ImageFileUtils.saveBitmapToUri(fragment.requireContext(), compressedImage)
                        // The re-saved image must pass the same size check; if it still fails, the
                        // user sees the size toast and nothing is added.
                        if (ViewUtils.isFileSizeValid(
                                compressedImageUri,
                                fragment.requireContext()
                            )
                        ) {
                            // Image size is within the limit, proceed to add the file
                            fragment.notesViewModel.addFile(
                                compressedImageUri,
                                fragment.requireContext(),
                                FileType.CAMERA_PIC
                            )
                            fragment.refreshFilesList()
                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.file_size_exceeded),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            2 -> {
                // Each value is cast to Boolean and all of them must be true; an empty map also
                // counts as granted, because all() on no elements is true.
                val permissionGranted = (result as Map<*, *>).values.all { it as Boolean }
                if (permissionGranted) {
                    val imageUri = fragment.currentPhotoUri
                    // This is the same launch the click path makes when camera permission is
                    // already held.
                    fragment.pickerIntentLauncher.launch(imageUri)
                } else {
                    // The dialog's yes button opens the app settings, and no just closes the
                    // dialog.
                    DialogHelper.showConfirmDialog(
                        context = fragment.requireContext(),
                        yesText = fragment.getString(R.string.go_to_settings),
                        noText = fragment.getString(R.string.cancel),
                        title = fragment.getString(R.string.app_permission_go_to_settings),
                        yesClick = { AppUtils.openAppSettings(fragment.requireContext()) },
                        noClick = {}
                    )
                }
            }

            else -> {
                // The same all-granted rule as the camera branch applies here, to media
                // permissions, before the document picker opens.
                val permissionGranted = (result as Map<*, *>).values.all { it as Boolean }
                if (permissionGranted) {
                    fragment.documentLauncher.launch(
                        arrayOf(
                            "image/jpg",
                            "image/jpeg",
                            "image/png",
                            "application/pdf"
                        )
                    )
                } else {
                    DialogHelper.showConfirmDialog(
                        context = fragment.requireContext(),
                        yesText = fragment.getString(R.string.go_to_settings),
                        noText = fragment.getString(R.string.cancel),
                        title = fragment.getString(R.string.app_permission_go_to_settings),
                        yesClick = { AppUtils.openAppSettings(fragment.requireContext()) },
                        noClick = {}
                    )
                }
            }
        }
    }
}
