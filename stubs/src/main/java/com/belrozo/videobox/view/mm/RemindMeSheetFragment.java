package com.belrozo.videobox.view.mm;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.RemindMeSheetFragment (not served):
 * here only what a reminder sheet is opened for.
 */
public class RemindMeSheetFragment {
    private RemindMeSheetFragment() {
    }

    public enum Action {
        SET,
        EDIT
    }
}
