/*
 * Turns activity results from the photo dialog's launchers into attachments on the subjective
 * test's view model. [kind] says which result shape to expect: 0 and 1 take a map of permission
 * names to grant flags, 2 takes a Boolean success flag, and any other value takes a nullable Uri.
 * Granted permissions move on to a picker or capture launcher, and denials open a go-to-settings
 * prompt. Accepted files pass a size check before addImageAttachment and then refreshAttachments
 * run. The dialog held in fragment.settingsLauncher is dismissed after a successful camera attach,
 * and after any outcome for picked files.
 */
package app.test.subjective

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import api2.ImageFileUtils
import constants.FileType
import app.dialog.DialogHelper
import filters.ViewUtils
import com.zentatra.medace.R
import com.zentatra.medace.ui.test.subjective.TestSubjectiveFragment

/**
 * Handles the photo dialog's activity results: the camera and media permission
 * requests, the taken photo and the picked file, chosen by [kind].
 */
class PermissionResultCallback(
    val fragment: TestSubjectiveFragment,
    val kind: Int,
) : ActivityResultCallback<Any?> {

    /**
     * Each branch casts result to the type its kind expects, so an instance built with a kind that
     * does not match its launcher's result type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val perms = result as Map<String, Boolean>
                // all() on an empty map is true, so an empty result is treated as if every
                // permission were granted.
                if (perms.values.all { it == true }) {
                    // Uses the same launcher and Uri as the click listener's type 7 when its
                    // permission is already granted.
                    fragment.galleryLauncher.launch(fragment.photoUri)
                } else {
                    // On any denial the user is asked to go to settings; confirming runs
                    // SubjectiveTestAction with kind 0, and cancelling does nothing, leaving the
                    // photo dialog open.
                    DialogHelper.showConfirmDialog(fragment.requireContext(),
                        fragment.getString(R.string.tests_go_to_settings), fragment.getString(R.string.cancel), fragment.getString(R.string.tests_permission_go_to_settings),
                        { SubjectiveTestAction(fragment, 0).invoke() }, {})
                }
            }
            1 -> {
                val perms = result as Map<String, Boolean>
                if (perms.values.all { it == true }) {
                    // This picker accepts PDF files as well as JPEG and PNG images.
                    fragment.cropLauncher.launch(arrayOf("image/jpg", "image/jpeg", "image/png", "application/pdf"))
                } else {
                    DialogHelper.showConfirmDialog(fragment.requireContext(),
                        fragment.getString(R.string.tests_go_to_settings), fragment.getString(R.string.cancel), fragment.getString(R.string.tests_permission_go_to_settings),
                        { SubjectiveTestAction(fragment, 1).invoke() }, {})
                }
            }
            2 -> {
                // false changes nothing, and the photo dialog stays open.
                val granted = result as Boolean
                if (granted) {
                    val uri = fragment.photoUri
                    // A photo under the limit is attached as it is; only oversized photos are
                    // decoded and saved again.
                    if (ViewUtils.isWithinSizeLimit(uri, fragment.requireContext())) {
                        fragment.getSubjectiveViewModel().addImageAttachment(uri, fragment.requireContext(), FileType.CAMERA_PIC)
                        fragment.getSubjectiveViewModel().refreshAttachments(fragment.requireContext())
                        fragment.settingsLauncher?.dismiss()
                    } else {
                        // ImageDecoder exists only from API 28, so older devices use the
                        // deprecated MediaStore call, which the DEPRECATION suppression covers.
                        val bitmap = if (Build.VERSION.SDK_INT < 28) {
                            MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, uri)
                        } else {
                            ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(fragment.requireContext().contentResolver, uri))
                        }
                        // The re-saved bitmap gets its own Uri. The size check is repeated on it
                        // because saving again need not bring the file under the limit.
                        val compressed = ImageFileUtils.saveBitmapToUri(fragment.requireContext(), bitmap)
                        if (ViewUtils.isWithinSizeLimit(compressed, fragment.requireContext())) {
                            fragment.getSubjectiveViewModel().addImageAttachment(compressed, fragment.requireContext(), FileType.CAMERA_PIC)
                            fragment.getSubjectiveViewModel().refreshAttachments(fragment.requireContext())
                            fragment.settingsLauncher?.dismiss()
                        } else {
                            // When even the re-saved copy is too large, only a toast is shown and
                            // the dialog is not dismissed, so the user can try again.
                            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tests_file_size_exceeded), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                // A null Uri, such as when the picker closes without a choice, skips the
                // attachment but still reaches the dismiss below.
                val uri = result as Uri?
                uri?.let {
                    if (ViewUtils.isWithinSizeLimit(it, fragment.requireContext())) {
                        // Picked files are tagged FILE_EXPLORER_PIC, while camera photos are
                        // tagged CAMERA_PIC.
                        fragment.getSubjectiveViewModel().addImageAttachment(it, fragment.requireContext(), FileType.FILE_EXPLORER_PIC)
                        fragment.getSubjectiveViewModel().refreshAttachments(fragment.requireContext())
                    } else {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.tests_file_size_exceeded), Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs for every outcome in this branch, unlike the camera branch, which dismisses
                // only after a successful attach.
                fragment.settingsLauncher?.dismiss()
            }
        }
    }
}
