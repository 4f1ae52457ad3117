package loaders;

/**
 * Builds a loader.
 */
public interface ResourceDataFactory {
    ResourceLoader build(LoaderOptions options);
}
