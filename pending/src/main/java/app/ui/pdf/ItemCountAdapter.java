package app.ui.pdf;

import android.util.Size;

import androidx.recyclerview.widget.r1_2;

import app.pdf.PdfPageManager;

public abstract class ItemCountAdapter extends r1_2 {
    public PdfPageManager listener;
    public int itemCount;
    public Size itemSize;

    @Override
    public final int getItemCount() {
        // Taken straight from the itemCount field, which is zero until set.
        return itemCount;
    }
}
