package com.belrozo.annotate.popup.menupopup;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menupopup.CommonPopupModel (not
 * served): one choice of a menu popup: its value, its icon (a drawable, or the colour itself for
 * colour choices) and its spoken label.
 */
public class CommonPopupModel {
    private final int value;
    private final int srcResId;
    private final int contentDesResId;

    public CommonPopupModel(int value, int srcResId, int contentDesResId) {
        this.value = value;
        this.srcResId = srcResId;
        this.contentDesResId = contentDesResId;
    }

    public int getValue() {
        return value;
    }

    public int getSrcResId() {
        return srcResId;
    }

    public int getContentDesResId() {
        return contentDesResId;
    }
}
