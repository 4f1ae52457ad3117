package app.ui.pdf;

import androidx.recyclerview.widget.RecyclerView;

import app.asynctask.PdfDocumentRenderer;

/**
 * An adapter of the pages of one PDF document: the renderer that draws them (kept as the page
 * manager) and the number of pages shown.
 */
public abstract class PdfPageAdapter<T extends RecyclerView.ViewHolder> extends ItemCountAdapter {

    public PdfDocumentRenderer getRenderer() {
        return listener instanceof PdfDocumentRenderer ? (PdfDocumentRenderer) listener : null;
    }

    public void setRenderer(PdfDocumentRenderer renderer) {
        listener = renderer;
    }

    public int getPageCount() {
        return itemCount;
    }

    public void setPageCount(int pageCount) {
        itemCount = pageCount;
    }
}
