package loaders;

import java.io.IOException;

/**
 * Loads the data for a model.
 */
public interface ResourceLoader {
    Object load(Object model) throws IOException;
}
