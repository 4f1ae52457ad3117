package com.belrozo.videobox.ptapp.mm;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import us.zoom.proguard.SessionAccessInfo;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager (not served): the
 * messenger's requests to join chats through deep links, and the answers to the requests others
 * sent to the user's chats. Each request is kept in memory; answers reach DeepLinkV2ManagerUI's
 * listeners a moment later.
 */
public class DeepLinkV2Manager {
    /** A request the user sent to join a chat (kind JOIN) or an answer to someone's request (APPROVE, DENY). */
    public static final class Request {
        public static final int JOIN = 0;
        public static final int APPROVE = 1;
        public static final int DENY = 2;

        public final int kind;
        public final String reqId;
        public final String sessionId;
        @Nullable
        public final String jid;

        Request(int kind, String reqId, String sessionId, @Nullable String jid) {
            this.kind = kind;
            this.reqId = reqId;
            this.sessionId = sessionId;
            this.jid = jid;
        }
    }

    private final ZoomMessenger messenger;
    private final List<Request> requests = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean notifyRequests;

    public DeepLinkV2Manager(@NonNull ZoomMessenger messenger) {
        this.messenger = messenger;
    }

    /** The requests sent so far, oldest first. */
    @NonNull
    public List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** Turns on the join-request notices (Notify_JoinRequest) for the user's chats. */
    public void setNotifyRequestHandler() {
        notifyRequests = true;
    }

    public boolean isNotifyRequestHandlerSet() {
        return notifyRequests;
    }

    /**
     * Sends a request to join a chat the user is not in. 0 when it was sent; 1 when the messenger
     * knows no such chat, or the chat takes no requests (a public channel is joined, not asked).
     */
    public int requestJoin(@Nullable String sessionId) {
        SessionAccessInfo info = messenger.getChannelAccessInfo(sessionId);
        if (info == null || Boolean.FALSE.equals(info.isPrivateChannel()) && !Boolean.TRUE.equals(info.isCmc()) && !Boolean.TRUE.equals(info.isMuc())) {
            return 1;
        }
        requests.add(new Request(Request.JOIN, UUID.randomUUID().toString(), sessionId, null));
        return 0;
    }

    @NonNull
    public String approveJoinRequest(@Nullable String sessionId, @Nullable String jid, long requestTime) {
        return answer(Request.APPROVE, sessionId, jid);
    }

    @NonNull
    public String denyJoinRequest(@Nullable String sessionId, @Nullable String jid, long requestTime) {
        return answer(Request.DENY, sessionId, jid);
    }

    private String answer(int kind, @Nullable String sessionId, @Nullable String jid) {
        String reqId = UUID.randomUUID().toString();
        requests.add(new Request(kind, reqId, sessionId, jid));
        // The answer goes through when the messenger is connected and the chat is the user's.
        int errorCode = messenger.isConnectionGood() && messenger.getSessionById(sessionId) != null ? 0 : 1;
        handler.post(() -> DeepLinkV2ManagerUI.getInstance().onJoinRequestCallback(reqId, errorCode));
        return reqId;
    }

    /**
     * Asks what a deep link points to; the answer (chat, message and its time, or an error for a
     * link the messenger does not know) reaches the decode listeners a moment later. The returned
     * id names the answer.
     */
    @NonNull
    public String decodeLink(@Nullable String link) {
        String reqId = UUID.randomUUID().toString();
        us.zoom.proguard.DeepLinkInfo info = messenger.resolveDeepLink(link);
        handler.post(() -> {
            if (info == null) {
                DeepLinkV2ManagerUI.getInstance().onDecodeCallback(reqId, "unknown link", null, null, 0, 0);
            } else {
                DeepLinkV2ManagerUI.getInstance().onDecodeCallback(reqId, null, info.getSessionId(), info.getMessageId(), info.getServerTime(), info.getMessageId() == null ? 1 : 2);
            }
        });
        return reqId;
    }

    /** Follows a deep link as if it was tapped in a chat (see DeepLinkRepository.handleDeepLink). */
    public void followLink(@Nullable String link) {
        us.zoom.proguard.DeepLinkRepository.getInstance().handleDeepLink(link == null ? "" : link);
    }

    /** A link action the messenger posted (MessengerEventTask kind 0): the link is opened as a deep link. */
    public static void handleLinkAction(@NonNull DeepLinkV2Manager manager, @Nullable String link, long timestamp) {
        us.zoom.proguard.DeepLinkRepository.getInstance().handleDeepLink(link == null ? "" : link);
    }

    /** A link result the messenger posted (MessengerEventTask kind 1): the same link handling. */
    public static void handleLinkResult(@NonNull DeepLinkV2Manager manager, @Nullable String link, long timestamp) {
        handleLinkAction(manager, link, timestamp);
    }
}
