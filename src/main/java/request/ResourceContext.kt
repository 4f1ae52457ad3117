package request

import android.content.Context

/**
 * What a cache key may depend on besides the data: the context the image is loaded for.
 */
class ResourceContext(@JvmField val context: Context)
