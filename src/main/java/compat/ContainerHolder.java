package compat;

/**
 * Builds window insets.
 */
public interface ContainerHolder {
    ApiWrapper build();
}
