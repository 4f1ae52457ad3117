package fetch;

import java.io.Closeable;
import java.io.IOException;

/**
 * A fetcher that keeps what it opened until cleanup.
 */
public abstract class Fetcher implements DataFetcher {
    private Object opened;

    protected abstract Object open() throws IOException;

    @Override
    public final Object loadData() throws IOException {
        opened = open();
        return opened;
    }

    @Override
    public final void cleanup() {
        if (opened instanceof Closeable) {
            try {
                ((Closeable) opened).close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
        opened = null;
    }
}
