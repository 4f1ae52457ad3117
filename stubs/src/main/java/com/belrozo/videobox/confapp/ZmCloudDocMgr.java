package com.belrozo.videobox.confapp;

import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.richtext.AnnoBulletSpan;
import com.belrozo.annotate.richtext.AnnoNumberListSpan;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.OfflineStatusCallback;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.ZmCloudDocMgr (not served): the
 * meeting's cloud documents. A document shared in the meeting becomes the active source, and the
 * meeting screens are told (CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED). Its font style manager puts
 * lists into the text box being edited.
 */
public final class ZmCloudDocMgr {
    private static final ZmCloudDocMgr INSTANCE = new ZmCloudDocMgr();

    private final CmmCloudDocumentMgr documentMgr = new CmmCloudDocumentMgr();
    private final CloudWhiteboardPageMgr pageMgr = new CloudWhiteboardPageMgr();
    private final CloudDocFontStyleMgr fontStyleMgr = new CloudDocFontStyleMgr();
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

    @NonNull
    public CloudDocFontStyleMgr getCloudDocFontStyleMgr() {
        return fontStyleMgr;
    }

    /**
     * Lists in the text box being edited (style type 7: 1 bullets, 2 numbers): a list covers whole
     * paragraphs.
     */
    public static final class CloudDocFontStyleMgr {
        @Nullable
        private EditText editText;

        public void setEditText(@Nullable EditText edit) {
            editText = edit;
        }

        @Nullable
        public EditText getEditText() {
            return editText;
        }

        /** Puts the list over the paragraphs of the range (text typed into a list joins it). */
        public void applyStyle(@NonNull EditText edit, int start, int end, int type, int value) {
            Editable text = edit.getText();
            if (type != 7 || text == null || start < 0 || end > text.length() || start > end) {
                return;
            }
            int from = start;
            while (from > 0 && text.charAt(from - 1) != '\n') {
                from--;
            }
            int to = end;
            while (to < text.length() && text.charAt(to) != '\n') {
                to++;
            }
            for (AnnoBulletSpan s : text.getSpans(from, to, AnnoBulletSpan.class)) {
                from = Math.min(from, text.getSpanStart(s));
                to = Math.max(to, text.getSpanEnd(s));
                text.removeSpan(s);
            }
            for (AnnoNumberListSpan s : text.getSpans(from, to, AnnoNumberListSpan.class)) {
                from = Math.min(from, text.getSpanStart(s));
                to = Math.max(to, text.getSpanEnd(s));
                text.removeSpan(s);
            }
            text.setSpan(value == 1 ? new AnnoBulletSpan() : new AnnoNumberListSpan(), from, to, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        /** Puts the list over all of the text. */
        public void setSpan(@NonNull EditText edit, int type, int value) {
            Editable text = edit.getText();
            if (text != null) {
                applyStyle(edit, 0, text.length(), type, value);
            }
        }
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
