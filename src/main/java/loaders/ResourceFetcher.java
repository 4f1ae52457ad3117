package loaders;

/**
 * Turns raw bytes into the data class a loader gives out.
 */
public interface ResourceFetcher {
    Class getDataClass();

    Object convert(byte[] bytes);

    void cleanup();
}
