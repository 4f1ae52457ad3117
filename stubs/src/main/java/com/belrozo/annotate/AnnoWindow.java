package com.belrozo.annotate;

import androidx.annotation.Nullable;

import com.belrozo.annotate.render.AnnotateTextData;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoWindow (not served): the drawing window:
 * keeps the last text written back and whether something is selected.
 */
public class AnnoWindow {
    @Nullable
    private AnnotateTextData lastText;
    private boolean selecting;

    public void updateNoteAndText(AnnotateTextData data) {
        lastText = data;
    }

    @Nullable
    public AnnotateTextData getLastText() {
        return lastText;
    }

    public void select() {
        selecting = true;
    }

    public void cancelSelect() {
        selecting = false;
    }

    public boolean isSelecting() {
        return selecting;
    }
}
