package com.belrozo.annotate.popup.menubar;

import android.content.Context;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.NoteMenuBar (not served): the
 * menu bar over a sticky note: its colour.
 */
public class NoteMenuBar extends CommonSimpleMenuBar {
    public NoteMenuBar(Context context) {
        super(context);
    }

    /** The note's colour (opaque). */
    public void initNoteMenuData(int color32) {
        setShowColor(color32 | 0xFF000000);
    }
}
