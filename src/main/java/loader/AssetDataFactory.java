/*
 * AssetLoader's source of fetchers: one per asset manager and relative path.
 */
package loader;

import android.content.res.AssetManager;

import fetch.AssetFetcher;

/**
 * Opens assets.
 */
public interface AssetDataFactory {
    AssetFetcher openAsset(AssetManager manager, String path);
}
