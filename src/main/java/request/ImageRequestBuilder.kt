package request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Builds a Coil image request: set [data] (a url, drawable, resource ...), the [target] view, then
 * [build] it and enqueue it on the image loader.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null

    fun target(imageView: ImageView): ImageRequestBuilder {
        builder.target(imageView)
        return this
    }

    fun build(): ImageRequest = builder.data(data).build()
}
