package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.ZmMenuItem;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMContentFilesListView (not served):
 * here only its file menu entry.
 */
public class MMContentFilesListView {
    private MMContentFilesListView() {
    }

    /** A file menu entry: its action and the file it acts on. */
    public static class FileMenuItem extends ZmMenuItem {
        @Nullable
        private String webId;

        public FileMenuItem(@NonNull String label, int action) {
            super(label, action);
        }

        @Nullable
        public String getWebId() {
            return webId;
        }

        public void setWebId(@Nullable String webId) {
            this.webId = webId;
        }
    }
}
