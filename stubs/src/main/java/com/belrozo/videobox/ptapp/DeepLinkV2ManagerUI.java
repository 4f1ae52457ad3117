package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI (not served): the
 * listeners that hear of join requests to the user's chats and of the answers to the user's own
 * requests (see DeepLinkV2Manager).
 */
public class DeepLinkV2ManagerUI {
    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();
    private final List<DeepLinkV2ManagerUIListener> listeners = new ArrayList<>();

    @NonNull
    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public void addListener(@Nullable DeepLinkV2ManagerUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@Nullable DeepLinkV2ManagerUIListener listener) {
        listeners.remove(listener);
    }

    private final List<IDeepLinkV2ManagerUIDecodeListener> decodeListeners = new ArrayList<>();

    public void addDecodeListener(@Nullable IDeepLinkV2ManagerUIDecodeListener listener) {
        if (listener != null && !decodeListeners.contains(listener)) {
            decodeListeners.add(listener);
        }
    }

    public void removeDecodeListener(@Nullable IDeepLinkV2ManagerUIDecodeListener listener) {
        decodeListeners.remove(listener);
    }

    public void onDecodeCallback(@Nullable String reqId, @Nullable String errInfo, @Nullable String sessionId,
                                 @Nullable String messageId, long messageTime, int decodedType) {
        for (IDeepLinkV2ManagerUIDecodeListener listener : new ArrayList<>(decodeListeners)) {
            listener.onDecodeCallback(reqId, errInfo, sessionId, messageId, messageTime, decodedType);
        }
    }

    /** Hears what a deep link was decoded to (see DeepLinkV2Manager.decodeLink). */
    public interface IDeepLinkV2ManagerUIDecodeListener {
        void onDecodeCallback(@Nullable String reqId, @Nullable String errInfo, @Nullable String sessionId,
                              @Nullable String messageId, long messageTime, int decodedType);
    }

    public void onJoinRequestCallback(@Nullable String reqId, int errorCode) {
        for (DeepLinkV2ManagerUIListener listener : new ArrayList<>(listeners)) {
            listener.onJoinRequestCallback(reqId, errorCode);
        }
    }

    /** A join request was added (15), updated (16), cancelled (17) or removed (18). */
    public void notifyJoinRequest(@Nullable IMProtos.GroupCallBackInfo info, int type) {
        for (DeepLinkV2ManagerUIListener listener : new ArrayList<>(listeners)) {
            listener.Notify_JoinRequest(info, type);
        }
    }

    public interface DeepLinkV2ManagerUIListener {
        default void onJoinRequestCallback(@Nullable String reqId, int errorCode) {
        }

        default void Notify_JoinRequest(@Nullable IMProtos.GroupCallBackInfo info, int type) {
        }

        default void Update_JoinRequest(@Nullable String sessionId, @Nullable String groupID, @Nullable String msgId, long tm,
                                        long tmServerSide, boolean isGroup, boolean isPrivate, int type,
                                        @Nullable String actionOwnerJid, @Nullable String actionOwnerName, int prevMessageTime) {
        }
    }
}
