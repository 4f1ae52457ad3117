package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener (not
 * served): a messenger event listener with every event ignored; subclasses override the ones they
 * need. Registered with MessengerUIListenerMgr.
 */
public class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
    public void FT_DownloadByFileID_OnProgress(String reqId, @Nullable String fileId, int errorType, int downloadedSize, int totalSize) {
    }

    public void Indicate_FileActionStatus(int actionType, @Nullable String fileId, @Nullable String fileName, @Nullable String actorJid, @Nullable String owner, @Nullable String messageId) {
    }

    public void Indicate_FileAttachInfoUpdate(String reqId, @Nullable String fileId, int errorType) {
    }

    public void Indicate_FileDeleted(String reqId, @Nullable String fileId, int errorType) {
    }

    public void Indicate_FileDownloaded(String reqId, @Nullable String fileId, int errorType) {
    }

    public void Indicate_FileShared(String reqId, @Nullable String fileId, String sharee, String newSession, String newMsgXmppId, int errorType) {
    }

    public void Indicate_FileUnshared(String reqId, @Nullable String fileId, int errorType) {
    }

    public void Indicate_NewFileSharedByOthers(@Nullable String fileId) {
    }

    public void Indicate_PreviewDownloaded(String reqId, @Nullable String fileId, int errorType) {
    }

    public void Indicate_QuerySessionFilesResponse(String reqId, String session, int errorType, @Nullable List<String> fileIds, long startTime, long endTime) {
    }

    public void Indicate_RenameFileResponse(int errorType, String reqId, @Nullable String fileId, String newName) {
    }

    public void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp rsp) {
    }

    public void NotifyOutdatedHistoryRemoved(@Nullable List<String> sessions, long timeStamp) {
    }

    public void onIndicateInfoUpdatedWithJID(String jid) {
    }

    /** The user's compose-box shortcuts changed (type 0) for that request. */
    public void Notify_CustomizedComposeShortcutsUpdate(@Nullable String requestId, int type) {
    }

    /** A group action (actionType 0 done, other values the error) on a group chat. */
    public void onGroupAction(int actionType, @androidx.annotation.NonNull com.belrozo.videobox.ptapp.mm.GroupAction action, @Nullable String callId, @androidx.annotation.NonNull us.zoom.proguard.MessengerInstance messengerInst) {
    }
}
