package app.ui.base3

import android.Manifest

/** The runtime permissions the notes dialog asks for before using the camera or the media. */
object PermissionsUtils {
    /** Checked before taking a photo (only the first entry is checked). */
    @JvmField
    val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /** Requested before taking a photo. */
    @JvmField
    val PERMISSIONS_CAMERA: Array<String> = arrayOf(Manifest.permission.CAMERA)

    /** Media access from Android 13 (API 33) on. */
    @JvmField
    val PERMISSIONS_MEDIA_33: Array<String> = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    /** Media access before Android 13. */
    @JvmField
    val PERMISSIONS_MEDIA_LEGACY: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
