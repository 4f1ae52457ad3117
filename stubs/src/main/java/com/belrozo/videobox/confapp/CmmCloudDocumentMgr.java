package com.belrozo.videobox.confapp;

import android.graphics.Rect;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.CmmCloudDocumentMgr (not served):
 * where on the screen the document is drawn.
 */
public final class CmmCloudDocumentMgr {
    private final Rect displayWnd = new Rect();

    public void setDisplayWnd(int left, int top, int width, int height) {
        displayWnd.set(left, top, left + width, top + height);
    }

    public Rect getDisplayWnd() {
        return displayWnd;
    }
}
