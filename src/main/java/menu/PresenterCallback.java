package menu;

/**
 * Hears a menu presenter: a menu closed, or a submenu opened (return true if handled).
 */
public interface PresenterCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
