package app.image.asset

import android.net.Uri

/**
 * An image request as a request handler sees it: the uri to load.
 */
class Request(@JvmField val uri: Uri?)
