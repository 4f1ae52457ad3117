package fetch;

import android.net.Uri;

/**
 * Gives the fetcher for a uri.
 */
public interface DataHandler {
    DataFetcher fetcherFor(Uri uri);
}
