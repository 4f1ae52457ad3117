package fetch;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens an asset: kind 0 as a file descriptor, kind 1 as an input stream.
 */
public final class AssetFetcher extends Fetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    protected Object open() throws IOException {
        return kind == 0 ? assets.openFd(path) : assets.open(path);
    }
}
