package com.belrozo.videobox.confapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.OfflineStatusCallback;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.ZmCloudDocMgr (not served): the
 * meeting's cloud documents. A document shared in the meeting becomes the active source, and the
 * meeting screens are told (CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED).
 */
public final class ZmCloudDocMgr {
    private static final ZmCloudDocMgr INSTANCE = new ZmCloudDocMgr();

    private final CmmCloudDocumentMgr documentMgr = new CmmCloudDocumentMgr();
    private final CloudWhiteboardPageMgr pageMgr = new CloudWhiteboardPageMgr();
    @Nullable
    private AnnoUIControllerMgr sharedDocument;

    private ZmCloudDocMgr() {
        CmmCloudDocumentEventSinkUI.getInstance().init();
    }

    @NonNull
    public static ZmCloudDocMgr getInstance() {
        return INSTANCE;
    }

    /** Shares a document in the meeting: it opens on the meeting screen. */
    public void shareDocument(@NonNull AnnoUIControllerMgr document) {
        sharedDocument = document;
        CloudDocViewModelProvider.setActiveSource(document.getDocId());
        ConfUIRegistry.dispatch(new ConfUICommand<>(ConfinstManager.getInstance().getConfInst().getConfinstType(),
                ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, new OfflineStatusCallback(document.getDocId())));
    }

    /** Stops sharing: the meeting screen closes the document. */
    public void stopSharing() {
        sharedDocument = null;
        CloudDocViewModelProvider.setActiveSource(null);
        ConfUIRegistry.dispatch(new ConfUICommand<>(ConfinstManager.getInstance().getConfInst().getConfinstType(),
                ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, new OfflineStatusCallback("")));
    }

    @Nullable
    public AnnoUIControllerMgr getSharedDocument() {
        return sharedDocument;
    }

    @NonNull
    public CmmCloudDocumentMgr getCloudDocumentMgr() {
        return documentMgr;
    }

    @NonNull
    public CloudWhiteboardPageMgr getCloudWhiteboardPageMgr() {
        return pageMgr;
    }

    /** The page thumbnails of the open whiteboard. */
    public static final class CloudWhiteboardPageMgr {
        private final AnnoPageBitmapInfos bitmaps = new AnnoPageBitmapInfos();
        private int snapshotRequests;

        public void requestShowPageSnapshot() {
            snapshotRequests++;
        }

        public int getSnapshotRequests() {
            return snapshotRequests;
        }

        public AnnoPageBitmapInfos getAnnoPageBitmapInfos() {
            return bitmaps;
        }
    }

    public static final class AnnoPageBitmapInfos {
        private final java.util.Map<Long, android.graphics.Bitmap> bitmaps = new java.util.HashMap<>();

        @Nullable
        public android.graphics.Bitmap getShowPageBitmap(long pageId) {
            return bitmaps.get(pageId);
        }

        public void put(long pageId, android.graphics.Bitmap bitmap) {
            bitmaps.put(pageId, bitmap);
        }
    }
}
