package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.IMCallbackUI (not served): chat
 * engine callbacks.
 */
public class IMCallbackUI {

    /** A listener with every callback ignored; subclasses override the ones they wait for. */
    public static class SimpleIMCallbackUIListener {
        public void Indicate_SearchFileResponse(@Nullable String searchId, int result, @Nullable IMProtos.FileFilterSearchResults searchResults) {
        }
    }
}
