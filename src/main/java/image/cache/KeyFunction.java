package image.cache;

import request.ResourceContext;

/**
 * Builds the cache key of a piece of data.
 */
public interface KeyFunction {
    String key(Object data, ResourceContext resourceContext);
}
