/*
 * Maps each pair of model class and data class to one loader, keyed by their joined class names;
 * registering the same pair again replaces the earlier loader.
 */
package loader;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaders known for each pair of model class and data class.
 */
public final class LoaderRegistry {
    private final Map<String, DataLoader> loaders = new HashMap<>();

    private static String key(Class modelClass, Class dataClass) {
        return modelClass.getName() + "->" + dataClass.getName();
    }

    public synchronized void register(Class modelClass, Class dataClass, DataLoader loader) {
        loaders.put(key(modelClass, dataClass), loader);
    }

    public synchronized DataLoader build(Class modelClass, Class dataClass) {
        DataLoader loader = loaders.get(key(modelClass, dataClass));
        // Throws rather than returning null when nothing was registered for the pair.
        if (loader == null) {
            throw new IllegalStateException("No loader for " + modelClass.getName() + " to " + dataClass.getName());
        }
        return loader;
    }
}
