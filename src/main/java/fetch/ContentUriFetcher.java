package fetch;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Opens a content uri as an input stream.
 */
public final class ContentUriFetcher extends ContentFetcher {
    public ContentUriFetcher(ContentResolver resolver, Uri uri) {
        super(resolver, uri, 0);
    }
}
