package com.belrozo.annotate.sdk;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.sdk.SDKAnnoUIHelper (not served): what the
 * app embedding the SDK hides on the whiteboard (nothing unless set).
 */
public final class SDKAnnoUIHelper {
    private static final SDKAnnoUIHelper INSTANCE = new SDKAnnoUIHelper();
    private boolean hideShareButton;
    private boolean hideFeedbackButton;

    public static SDKAnnoUIHelper getInstance() {
        return INSTANCE;
    }

    public boolean isHideShareButtonOnNewWhiteBoard() {
        return hideShareButton;
    }

    public boolean isHideFeedbackButtonOnNewWhiteBoard() {
        return hideFeedbackButton;
    }

    public void setHideButtons(boolean share, boolean feedback) {
        hideShareButton = share;
        hideFeedbackButton = feedback;
    }
}
