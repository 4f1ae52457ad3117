package loader;

/**
 * Builds a loader, using the registry for loaders it hands on to.
 */
public interface LoaderFactory {
    DataLoader build(LoaderRegistry registry);
}
