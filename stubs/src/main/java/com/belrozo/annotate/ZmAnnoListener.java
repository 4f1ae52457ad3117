package com.belrozo.annotate;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZmAnnoListener (not served): what the
 * annotation engine reports back to the whiteboard view.
 */
public abstract class ZmAnnoListener {
    public void onExportSingleDone(boolean result) {
    }
}
