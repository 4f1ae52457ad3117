/*
 * An object that is itself the inflate function of the zoom image binding, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) -> binding function is taken.
 */
package app.zoomimage

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ZoomImageViewBinding

/** Inflates fragment_zoom_image_view for ZoomImageViewFragment. */
object ZoomImageViewInflater : (LayoutInflater, ViewGroup?, Boolean) -> ZoomImageViewBinding {
    /**
     * Passes all three arguments unchanged to ZoomImageViewBinding.inflate.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ZoomImageViewBinding =
        ZoomImageViewBinding.inflate(inflater, parent, attachToParent)
}
