/*
 * Holds the state of one annotation page: its id, a status value and whether the page is being
 * created. The three constructors set only the id, the id with the status, or only the create
 * flag, and leave the other fields at 0 or false.
 */
package com.belrozo.annotate;

import us.zoom.core.helper.ZMLog;

public class AnnoNewPageInfo {
    private boolean isBitmapChanged;
    private boolean isCreatePage;
    private long mPageId;
    private int wbPageStatus;

    public AnnoNewPageInfo(long pageId) {
        this.mPageId = pageId;
    }

    public AnnoNewPageInfo(boolean isCreatePage) {
        this.isCreatePage = isCreatePage;
    }

    public long getPageId() {
        return this.mPageId;
    }

    public int getWbPageStatus() {
        return this.wbPageStatus;
    }

    public boolean isCreatePage() {
        return this.isCreatePage;
    }

    /**
     * Each call flips isBitmapChanged instead of setting it, so two calls restore the earlier
     * value; each call also logs the page id.
     */
    public void onBitmapChange() {
        boolean changed = !this.isBitmapChanged;
        this.isBitmapChanged = changed;
        ZMLog.i(getClass().getName(), "onBitmapChange mPageId=" + this.mPageId);
    }

    public void setCreatePage(boolean isCreatePage) {
        this.isCreatePage = isCreatePage;
    }

    public void setPageId(long pageId) {
        this.mPageId = pageId;
    }

    public void setWbPageStatus(int wbPageStatus) {
        this.wbPageStatus = wbPageStatus;
    }

    public AnnoNewPageInfo(long pageId, int wbPageStatus) {
        this.mPageId = pageId;
        this.wbPageStatus = wbPageStatus;
    }
}
