/*
 * Rebuilds a resource id as an android.resource uri from its package, type and entry names, then
 * hands that uri to another loader.
 */
package loader;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

/**
 * Loads a resource by id: the id becomes an android.resource uri that the uri loader opens.
 */
public final class ResourceIdLoader implements DataLoader {
    public final Resources resources;
    public final DataLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public Object load(Object model) throws IOException {
        // The model must be an Integer; an unknown id makes the Resources name lookups throw
        // Resources.NotFoundException.
        int id = (Integer) model;
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(id))
                .appendPath(resources.getResourceTypeName(id))
                .appendPath(resources.getResourceEntryName(id))
                .build();
        return uriLoader.load(uri);
    }
}
