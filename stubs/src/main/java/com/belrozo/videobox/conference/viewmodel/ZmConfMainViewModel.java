package com.belrozo.videobox.conference.viewmodel;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.viewmodel.ZmConfMainViewModel
 * (not served): the main meeting screen's view model, which also knows whether the meeting is
 * still loading or preparing.
 */
public class ZmConfMainViewModel extends ZmBaseConfViewModel {
    private boolean confLoading = true;
    private boolean preparing = true;

    public boolean isConfLoading() {
        return confLoading;
    }

    public void setConfLoading(boolean loading) {
        confLoading = loading;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public void setPreparing(boolean preparing) {
        this.preparing = preparing;
    }
}
