/*
 * Opens a fetcher for a Uri model through the factory and returns its data; a non-Uri model fails
 * the cast.
 */
package loader;

import android.net.Uri;

import java.io.IOException;

/**
 * Loads content uris through the factory.
 */
public final class UriContentLoader implements DataLoader {
    public final UriDataFactory factory;

    public UriContentLoader(UriDataFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object load(Object model) throws IOException {
        return factory.openUri((Uri) model).loadData();
    }
}
