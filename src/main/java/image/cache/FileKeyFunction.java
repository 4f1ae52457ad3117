/*
 * Builds a cache key from a file's path, optionally followed by its modification time so that a
 * changed file gets a new key.
 */
package image.cache;

import request.ResourceContext;

import java.io.File;

public final class FileKeyFunction implements KeyFunction {
    public final boolean includeTimestamp;

    public FileKeyFunction(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String key(Object data, ResourceContext resourceContext) {
        File file = (File)data;
        if (this.includeTimestamp) {
            // Example: x.png modified at 1000 gives the key x.png:1000.
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
