/*
 * Fixed column definition named downloadRequests: a Set-typed property whose elements are
 * DownloadRequest objects, with a fresh type converter.
 */
package app.persistence.model;

import access.TypeConverter;

import com.brightcove.player.store.DownloadRequest;

import java.util.Set;

public final class DownloadRequestDescriptor extends ColumnDefinition {

    public DownloadRequestDescriptor () {
        super(Set.class, "downloadRequests");
        fieldClass = DownloadRequest.class;
        typeConverter = new TypeConverter();
    }

}
