package app.dialog

import android.content.Context

/**
 * Access to the shared image loader.
 */
object ImageLoaders {
    @JvmStatic
    fun getImageLoader(context: Context): ImageLoaderEngine =
        DialogHelper.getInstance(context) as ImageLoaderEngine
}
