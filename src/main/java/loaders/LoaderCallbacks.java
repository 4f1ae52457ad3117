package loaders;

import androidx.loader.app.LoaderManager;

/**
 * Loader manager callbacks over untyped data.
 */
public interface LoaderCallbacks extends LoaderManager.LoaderCallbacks {
}
