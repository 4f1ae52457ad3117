package app.pdf;

/**
 * The screen showing a PDF; told when the file could not be saved or shown.
 */
public interface PdfViewCallback {
    void onFailed(Exception exception);
}
