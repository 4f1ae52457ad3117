package viewcompat;

import menu.MenuModel;

/**
 * Told before a menu is shown, so it can change its items.
 */
public interface MenuListener {
    void onPrepareMenu(MenuModel menu);
}
