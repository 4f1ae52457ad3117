package menu;

import android.view.MenuItem;

/**
 * Hears a menu: an item was selected, or the menu's mode changed.
 */
public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChanged(MenuModel menu);
}
