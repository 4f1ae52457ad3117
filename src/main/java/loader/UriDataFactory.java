package loader;

import android.net.Uri;

import fetch.Fetcher;

/**
 * Opens content uris.
 */
public interface UriDataFactory {
    Fetcher openUri(Uri uri);
}
