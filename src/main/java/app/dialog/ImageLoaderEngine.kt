package app.dialog

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * Runs image requests on a Coil loader.
 */
open class ImageLoaderEngine(override val loader: ImageLoader) : AppImageLoader {

    /** Queues the request; the image is set on its target when loaded. */
    fun enqueue(request: ImageRequest): Disposable = loader.enqueue(request)

    /** Same as [enqueue]. */
    fun load(request: ImageRequest): Disposable = enqueue(request)
}
