package app.ui.pdf;

import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.PdfPageManager;

/**
 * Base of the PDF page adapters: the page count and page size are set from outside (by the page
 * manager), and the count is what the list shows.
 */
public abstract class ItemCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PdfPageManager listener;
    public int itemCount;
    public Size itemSize;

    @Override
    public final int getItemCount() {
        // Taken straight from the itemCount field, which is zero until set.
        return itemCount;
    }
}
