package image.cache

import request.ResourceContext

/**
 * Builds the memory cache key of a piece of image data; null means it is not cached.
 */
interface CacheKeyer {
    fun createCacheKey(data: Any, resourceContext: ResourceContext): String?
}
