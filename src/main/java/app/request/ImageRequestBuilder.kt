package app.request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Builds a Coil image request for a view: set [url], the view with [into], then [build] it and
 * hand it to the image loader.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** The image's address (null loads nothing and leaves the view's drawable as the error). */
    var url: String? = null

    /** The view that shows the image. */
    fun into(imageView: ImageView): ImageRequestBuilder {
        builder.target(imageView)
        return this
    }

    fun build(): ImageRequest = builder.data(url).build()
}
