package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.DraftMessageMgrUI (not served): the
 * listeners that hear the messenger's answers to draft requests (see DraftMessageMgr).
 */
public class DraftMessageMgrUI {
    private static final DraftMessageMgrUI INSTANCE = new DraftMessageMgrUI();
    private final List<DraftMessageMgrUIListener> listeners = new ArrayList<>();

    @NonNull
    public static DraftMessageMgrUI getInstance() {
        return INSTANCE;
    }

    public void addListener(@Nullable DraftMessageMgrUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@Nullable DraftMessageMgrUIListener listener) {
        listeners.remove(listener);
    }

    public void onGetMessageDraft(@NonNull String reqId, @Nullable ZMsgProtos.DraftItemInfo draft) {
        for (DraftMessageMgrUIListener listener : new ArrayList<>(listeners)) {
            listener.onGetMessageDraft(reqId, draft);
        }
    }

    public void onGetSessionMessageDrafts(@NonNull String reqId, @Nullable String sessionId, @Nullable ZMsgProtos.DraftItemInfoList drafts) {
        for (DraftMessageMgrUIListener listener : new ArrayList<>(listeners)) {
            listener.onGetSessionMessageDrafts(reqId, sessionId, drafts);
        }
    }

    /** Hears the answers; subclasses override the ones they wait for. */
    public abstract static class DraftMessageMgrUIListener {
        public void onGetMessageDraft(@NonNull String reqId, @Nullable ZMsgProtos.DraftItemInfo draft) {
        }

        public void onGetSessionMessageDrafts(@NonNull String reqId, @Nullable String sessionId, @Nullable ZMsgProtos.DraftItemInfoList drafts) {
        }
    }
}
