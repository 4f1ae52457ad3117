package app.image.asset

import app.image.load.LoadResult
import java.io.IOException

/**
 * Loads the images of the requests it can handle.
 */
abstract class RequestHandler {
    abstract fun canHandleRequest(data: Request): Boolean

    @Throws(IOException::class)
    abstract fun load(request: Request, networkPolicy: Int): LoadResult?
}
