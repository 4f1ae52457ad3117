package app.dialog

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * The image loader DialogHelper builds; b queues a request.
 */
class DefaultImageLoader(loader: ImageLoader) : ImageLoaderEngine(loader) {
    fun b(request: ImageRequest): Disposable = enqueue(request)
}
