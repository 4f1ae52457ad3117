/*
 * Opens a content uri through the resolver, as a stream or a read-only descriptor depending on
 * kind, and never returns null.
 */
package fetch;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content uri: kind 0 as an input stream, kind 1 as a file descriptor.
 */
public class ContentFetcher extends Fetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public ContentFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    protected Object open() throws IOException {
        // Every kind other than 1, for example 2, opens an input stream.
        Object data = kind == 1 ? resolver.openFileDescriptor(uri, "r") : resolver.openInputStream(uri);
        // A null from the resolver is turned into a FileNotFoundException.
        if (data == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return data;
    }
}
