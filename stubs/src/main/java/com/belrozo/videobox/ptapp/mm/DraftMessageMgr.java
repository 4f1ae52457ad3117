package com.belrozo.videobox.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.DraftMessageMgrUI;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the meeting SDK's draft store of the messenger (not served): the saved drafts of
 * chats and threads, kept in memory. Requests are answered a moment later through
 * DraftMessageMgrUI's listeners, as the messenger answers them.
 */
public class DraftMessageMgr {
    private final Map<String, ZMsgProtos.DraftItemInfo> drafts = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private static String key(@Nullable String sessionId, @Nullable String threadId) {
        return sessionId + "|" + (threadId == null ? "" : threadId);
    }

    /** Keeps a draft as the compose box saves it (one a chat or thread). */
    public void putDraft(@NonNull ZMsgProtos.DraftItemInfo draft) {
        drafts.put(key(draft.getSessionId(), draft.getThreadId()), draft);
    }

    @NonNull
    public List<ZMsgProtos.DraftItemInfo> getDrafts() {
        return new ArrayList<>(drafts.values());
    }

    /** Asks for the draft of a chat or thread; the answer goes to onGetMessageDraft. */
    @NonNull
    public String getMessageDraft(@Nullable String sessionId, @Nullable String threadId) {
        String reqId = UUID.randomUUID().toString();
        ZMsgProtos.DraftItemInfo draft = drafts.get(key(sessionId, threadId));
        handler.post(() -> DraftMessageMgrUI.getInstance().onGetMessageDraft(reqId, draft));
        return reqId;
    }

    /** Asks for the drafts of a chat, or of all chats for null; the answer goes to onGetSessionMessageDrafts. */
    @NonNull
    public String getSessionMessageDrafts(@Nullable String sessionId) {
        String reqId = UUID.randomUUID().toString();
        List<ZMsgProtos.DraftItemInfo> list = new ArrayList<>();
        for (ZMsgProtos.DraftItemInfo draft : drafts.values()) {
            if (sessionId == null || sessionId.equals(draft.getSessionId())) {
                list.add(draft);
            }
        }
        ZMsgProtos.DraftItemInfoList result = new ZMsgProtos.DraftItemInfoList(list);
        handler.post(() -> DraftMessageMgrUI.getInstance().onGetSessionMessageDrafts(reqId, sessionId, result));
        return reqId;
    }

    /** Drops every draft of a chat. */
    public void clearSessionDrafts(@Nullable String sessionId) {
        drafts.values().removeIf(draft -> draft.getSessionId() != null && draft.getSessionId().equals(sessionId));
    }

    /**
     * Saves the draft of a chat or thread as the drafts list leaves it when it deletes the draft
     * (DraftsRepositoryImpl.saveDraft, the view model's deleteDraft): saved empty, the draft is gone.
     */
    public void saveDraft(@Nullable String sessionId, @Nullable String threadId, long draftTime) {
        drafts.remove(key(sessionId, threadId));
    }
}
