package loaders;

import android.content.res.Resources;

/**
 * Opens a raw resource, given by its id, as a stream.
 */
public final class ResourceStreamLoader implements ResourceLoader {
    public final Resources resources;
    public final ResourceConstants mode;

    public ResourceStreamLoader(Resources resources, ResourceConstants mode) {
        this.resources = resources;
        this.mode = mode;
    }

    @Override
    public Object load(Object model) {
        return resources.openRawResource((Integer) model);
    }
}
