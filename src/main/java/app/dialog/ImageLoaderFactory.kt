package app.dialog

import android.content.Context
import coil.ImageLoader

/**
 * Builds the app's image loader for a context; a() gives it.
 */
class ImageLoaderFactory(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun a(): AppImageLoader = DefaultImageLoader(ImageLoader.Builder(context).build())
}
