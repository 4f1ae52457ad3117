package app.pdf;

import java.io.File;
import java.io.IOException;

/**
 * A view that shows the pages of a PDF file, with zoom and render-quality settings.
 */
public interface PdfViewerSettings {
    void setMaxZoom(float maxZoom);

    void setOnPageChangedListener(OnPageChangedListener listener);

    /** Width in pixels the pages are rendered at. */
    void setQuality(int quality);

    void setZoomEnabled(boolean enabled);

    /** Opens the file and shows its pages. */
    void setup(File file) throws IOException;
}
