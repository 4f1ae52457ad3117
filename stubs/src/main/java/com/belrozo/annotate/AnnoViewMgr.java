package com.belrozo.annotate;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoViewMgr (not served): the input and
 * content views of a whiteboard: editing on or off, stopped when the whiteboard closes.
 */
public class AnnoViewMgr {
    @Nullable
    private final AnnoInputView inputView;
    @Nullable
    private final AnnoContentView contentView;
    private boolean editing;
    private boolean stopped;

    public AnnoViewMgr(@Nullable AnnoInputView inputView, @Nullable AnnoContentView contentView) {
        this.inputView = inputView;
        this.contentView = contentView;
    }

    public void setEditModel(boolean edit, boolean force) {
        editing = edit;
        if (inputView != null) {
            inputView.setEnabled(edit);
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public void onAnnoStop() {
        stopped = true;
        editing = false;
    }

    public boolean isStopped() {
        return stopped;
    }
}
