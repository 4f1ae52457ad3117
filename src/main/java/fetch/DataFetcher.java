package fetch;

import java.io.IOException;

/**
 * Opens the data of one source; cleanup releases what loadData opened.
 */
public interface DataFetcher {
    Object loadData() throws IOException;

    void cleanup();
}
