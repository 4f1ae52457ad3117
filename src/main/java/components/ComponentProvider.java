package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the Hilt session fragment bases: they hand out the fragment's generated component
 * through generatedComponent().
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
