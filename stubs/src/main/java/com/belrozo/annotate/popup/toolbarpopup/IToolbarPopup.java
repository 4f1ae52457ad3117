package com.belrozo.annotate.popup.toolbarpopup;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.toolbarpopup.IToolbarPopup (not
 * served): marks a popup opened from the whiteboard's toolbar.
 */
public interface IToolbarPopup {
}
