package app.dialog

import android.content.Context
import coil.ImageLoader

/**
 * Builds the app's image loader for a context; a() gives it.
 */
class g_2(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun a(): h_2 = m_2(ImageLoader.Builder(context).build())
}
