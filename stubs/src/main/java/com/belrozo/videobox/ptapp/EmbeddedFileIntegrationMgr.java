package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's embedded file storage manager (not served): requests to a chat's
 * third-party file storage. Each request returns its id, or null when it was not sent; answers
 * come through EmbeddedFileIntegrationUICallback. Without a messenger no instance is handed out.
 */
public class EmbeddedFileIntegrationMgr {
    /** The full link for a storage-relative one, or null. */
    @Nullable
    public String getCorrectLink(@Nullable String relativeUrl) {
        return null;
    }

    /** The account's file storage: 0 the messenger's own. */
    public int currentFileStorageType() {
        return 0;
    }

    @Nullable
    public String getFileStorageSupportedTypes() {
        return null;
    }

    @Nullable
    public String getRootNodeInfo(@Nullable String sessionId) {
        return null;
    }

    @Nullable
    public PTAppProtos.FileStorageRootNodeInfo getRootNodeInfoFromCache(@Nullable String sessionId) {
        return null;
    }

    @Nullable
    public String deleteFile(@Nullable PTAppProtos.FileStorageDeleteFileParam param) {
        return null;
    }

    @Nullable
    public String getShareInfo(@Nullable PTAppProtos.FileStorageGetShareInfoParam param) {
        return null;
    }
}
