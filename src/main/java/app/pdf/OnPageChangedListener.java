package app.pdf;

/**
 * Told when another page of the PDF becomes the current one.
 */
public interface OnPageChangedListener {
    void onPageChanged(int page, int pageCount);
}
