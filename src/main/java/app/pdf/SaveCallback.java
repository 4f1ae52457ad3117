package app.pdf;

import java.io.File;

/**
 * Outcome of saving a downloaded file (e.g. a PDF) to local storage.
 */
public interface SaveCallback {
    void onSaved(File file);

    void onFailed(Exception exception);
}
