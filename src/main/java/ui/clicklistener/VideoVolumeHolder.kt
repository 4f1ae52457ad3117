package ui.clicklistener

import android.view.View
import android.widget.ImageView

/**
 * The views of a video card whose mute toggle DispatchClickListener action 0 handles: the card's
 * root and its volume icon.
 */
class VideoVolumeHolder(
    @JvmField val rootView: View,
    @JvmField val volumeIcon: ImageView
)
