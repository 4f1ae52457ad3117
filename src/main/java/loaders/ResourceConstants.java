package loaders;

/**
 * How a resource is opened: DEFAULT opens it as a raw stream.
 */
public enum ResourceConstants {
    DEFAULT
}
