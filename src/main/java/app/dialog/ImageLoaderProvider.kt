package app.dialog

import android.content.Context

/**
 * Access to the shared image loader.
 */
object ImageLoaderProvider {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoaderEngine =
        DialogHelper.getInstance(context) as ImageLoaderEngine
}
