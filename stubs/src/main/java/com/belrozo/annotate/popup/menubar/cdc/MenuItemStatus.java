package com.belrozo.annotate.popup.menubar.cdc;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.cdc.MenuItemStatus (not
 * served): the state of one text style in a menu bar: on or off, or a value (Integer.MIN_VALUE
 * when it has none), and whether setting it should also reach the document (willCallSDK).
 */
public class MenuItemStatus {
    private final boolean selected;
    private final int value;
    private final boolean willCallSDK;

    public MenuItemStatus(boolean selected) {
        this(selected, false);
    }

    public MenuItemStatus(boolean selected, boolean willCallSDK) {
        this.selected = selected;
        this.value = Integer.MIN_VALUE;
        this.willCallSDK = willCallSDK;
    }

    public MenuItemStatus(int value) {
        this(value, false);
    }

    public MenuItemStatus(int value, boolean willCallSDK) {
        this.selected = false;
        this.value = value;
        this.willCallSDK = willCallSDK;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getValue() {
        return value;
    }

    public boolean getWillCallSDK() {
        return willCallSDK;
    }
}
