package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's SharePointChecker (us.zoom.proguard, not served): whether a chat
 * keeps its files in a third-party file storage. There is no such storage without a messenger.
 */
public class SharePointChecker {
    public boolean isSharePointChannel(@Nullable String sessionId, MessengerInstance inst) {
        return inst.getEmbeddedFileIntegrationMgr() != null && inst.getEmbeddedFileIntegrationMgr().getRootNodeInfoFromCache(sessionId) != null;
    }
}
