/*
 * Hands a byte array model to the converter and returns what it converts; any other model type
 * fails the cast.
 */
package loaders;

/**
 * Loads byte arrays through a converter.
 */
public final class ResourceLoaderAdapter implements ResourceLoader {
    public final ResourceFetcher converter;

    public ResourceLoaderAdapter(ResourceFetcher converter) {
        this.converter = converter;
    }

    @Override
    public Object load(Object model) {
        return converter.convert((byte[]) model);
    }
}
