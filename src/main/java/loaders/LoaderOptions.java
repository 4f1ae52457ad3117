package loaders;

/**
 * Options for building a loader.
 */
public final class LoaderOptions {
}
