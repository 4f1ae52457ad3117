package app.pdf;

/**
 * One page slot of the page list that a rendered page bitmap is delivered to.
 */
public interface PdfPageSource {
}
