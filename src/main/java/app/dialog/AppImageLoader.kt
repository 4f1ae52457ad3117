package app.dialog

import coil.ImageLoader

/**
 * The app's image loader as DialogHelper.getInstance hands it out; [loader] is the Coil loader
 * that does the work.
 */
interface AppImageLoader {
    val loader: ImageLoader
}
