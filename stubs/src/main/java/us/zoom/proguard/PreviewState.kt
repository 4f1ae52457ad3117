package us.zoom.proguard

import androidx.annotation.StringRes

/**
 * Stands in for the meeting SDK's PreviewState (us.zoom.proguard, not served): the controls over the
 * camera preview: whether the close image shows, whether the camera can be switched, and the name
 * of the camera in use (labelRes).
 */
data class PreviewState(
    val isImageVisible: Boolean,
    val isSwitchable: Boolean,
    @StringRes val labelRes: Int,
)
