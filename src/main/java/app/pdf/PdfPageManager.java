package app.pdf;

/**
 * Renders the pages of one PDF document for the page list.
 */
public interface PdfPageManager {
}
