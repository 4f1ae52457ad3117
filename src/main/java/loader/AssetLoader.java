/*
 * Turns an asset model into a path relative to the assets root and reads it through a fetcher from
 * the factory.
 */
package loader;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

/**
 * Loads file:///android_asset/ uris from the app's assets.
 */
public final class AssetLoader implements DataLoader {
    private static final String PREFIX = "file:///android_asset/";

    public final AssetManager assets;
    public final AssetDataFactory factory;

    public AssetLoader(AssetManager assets, AssetDataFactory factory) {
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public Object load(Object model) throws IOException {
        String path = model.toString();
        if (path.startsWith(PREFIX)) {
            path = path.substring(PREFIX.length());
        } else if (model instanceof Uri && ((Uri) model).getPath() != null) {
            path = ((Uri) model).getPath().replaceFirst("^/android_asset/", "");
        }
        return factory.openAsset(assets, path).loadData();
    }
}
