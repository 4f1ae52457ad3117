/*
 * Makes a RecyclerView lay out items beyond the visible area, so items near the viewport are built
 * before they scroll into view.
 */
package com.zentatra.medace.ui.common.component.pdfviewer.view;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ExtraSpaceLinearLayoutManager extends LinearLayoutManager {
    public ExtraSpaceLinearLayoutManager(FragmentActivity context) {
        super(context);
    }

    // Lays out one full screen height beyond the visible area
    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        // Resources.getSystem() reports the whole display's height, not the window's or the
        // list's, and the state argument is ignored, so the extra space is the same on every pass.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
