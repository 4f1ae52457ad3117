package com.belrozo.annotate.data;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotateGlobalInst;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.data.ZmAnnoUtils (not served): actions of
 * the whiteboard's more menu, handed to the annotation engine.
 */
public final class ZmAnnoUtils {
    private ZmAnnoUtils() {
    }

    public static void setIndicatorVisibility(boolean visible) {
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr != null) {
            mgr.setIndicatorVisible(visible);
        }
    }

    /** Exports the current page (saved as a snapshot). */
    public static void notifyToSave() {
        if (AnnoUtil.getAnnoUIControllerMgr() != null) {
            ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
        }
    }

    public static String getNewWhiteboardFeedbackUrl() {
        return "https://whiteboard.invalid/feedback";
    }

    public static void moveToTrash(String docName) {
        AnnoUIControllerMgr mgr = AnnoUtil.getAnnoUIControllerMgr();
        if (mgr != null) {
            mgr.moveToTrash();
        }
    }
}
