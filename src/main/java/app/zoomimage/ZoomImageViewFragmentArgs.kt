package app.zoomimage

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of ZoomImageViewFragment: the url of the image to show ("imgUrl", as the zoom actions
 * put it).
 */
data class ZoomImageViewFragmentArgs(val imgUrl: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoomImageViewFragmentArgs {
            bundle.setClassLoader(ZoomImageViewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("imgUrl")) {
                throw IllegalArgumentException("Required argument \"imgUrl\" is missing and does not have an android:defaultValue")
            }
            val imgUrl = bundle.getString("imgUrl")
                ?: throw IllegalArgumentException("Argument \"imgUrl\" is marked as non-null but was passed a null value.")
            return ZoomImageViewFragmentArgs(imgUrl)
        }
    }
}
