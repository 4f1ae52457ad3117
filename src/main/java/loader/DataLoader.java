package loader;

import java.io.IOException;

/**
 * Loads the data for a model (a uri, a resource id, an asset path).
 */
public interface DataLoader {
    Object load(Object model) throws IOException;
}
