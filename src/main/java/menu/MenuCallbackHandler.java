package menu;

import android.view.MenuItem;

/**
 * Hears what happens in a menu: an item selected, or the menu's mode changed.
 */
public interface MenuCallbackHandler {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
