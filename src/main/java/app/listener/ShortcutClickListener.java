package app.listener;

import com.zentatra.medace.model.UserShortCuts;

/** Taps on the user's shortcut chips of the test-prep home. */
public interface ShortcutClickListener {
    /** Opens the shortcut. */
    void onShortcutClick(int position, UserShortCuts shortCutItem);

    /** Asks to delete the shortcut (long press). */
    void onShortcutDeleteRequest(int position, UserShortCuts shortCutItem);
}
