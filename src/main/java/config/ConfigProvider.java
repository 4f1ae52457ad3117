package config;

/**
 * Creates the object a component is configured with.
 */
public interface ConfigProvider {
    Object create();
}
