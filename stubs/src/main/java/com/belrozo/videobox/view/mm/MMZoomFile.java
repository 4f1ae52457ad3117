package com.belrozo.videobox.view.mm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomFileContentMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.MessengerInstance;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMZoomFile (not served): a chat file
 * as the chat screens show it. fileType: 1 image, 4 gif, 6 whiteboard, 7 integration link; a
 * non-zero fileStorageSource is a third-party file storage.
 */
public class MMZoomFile {
    @NonNull
    public String webID = "";
    @Nullable
    public String reqId;
    @Nullable
    public String fileName;
    public int fileType;
    public long fileIndex;
    @Nullable
    public String ownerJid;
    @Nullable
    public String localPath;
    @Nullable
    public String picturePreviewPath;
    @Nullable
    public String attachmentPreviewPath;
    @Nullable
    public String locationLink;
    @Nullable
    public String fileIntegrationUrl;
    @Nullable
    public String whiteboardLink;
    public int fileStorageSource;
    public int fileIntegrationType;
    public boolean fileIntegrationThirdFileStorage;
    public boolean isIntegrationType;
    public boolean isDeletePending;
    public boolean isPending;
    public boolean isPlayableVideo;
    public boolean isWhiteboardPreview;
    @NonNull
    public List<ShareAction> shareAction = new ArrayList<>();

    public int getFileType() {
        return fileType;
    }

    public String getWebID() {
        return webID;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileIndex() {
        return fileIndex;
    }

    public String getAttachmentPreviewPath() {
        return attachmentPreviewPath;
    }

    public boolean isImage() {
        return fileType == 1 || fileType == 4;
    }

    /** When the file was last shared into that chat (0 never); a null chat means any chat. */
    public long getLastedShareTime(@Nullable String sessionId) {
        long last = 0L;
        for (ShareAction action : shareAction) {
            if ((sessionId == null || sessionId.equals(action.sharee)) && action.shareTime > last) {
                last = action.shareTime;
            }
        }
        return last;
    }

    /** One sharing of the file into a chat. */
    public static class ShareAction {
        @Nullable
        public final String sharee;
        public final long shareTime;

        public ShareAction(@Nullable String sharee, long shareTime) {
            this.sharee = sharee;
            this.shareTime = shareTime;
        }
    }

    /** The file as the chat screens show it. */
    @NonNull
    public static MMZoomFile initWithZoomFile(@NonNull ZoomFile file, @NonNull ZoomFileContentMgr mgr, @NonNull MessengerInstance inst) {
        return new MMZoomFile();
    }
}
