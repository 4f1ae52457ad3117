package menu;

/**
 * A menu that can be part of a tree: a submenu's root is the menu it opened from.
 */
public class MenuModel {
    private boolean open = true;

    public MenuModel getRootMenu() {
        return this;
    }

    /** Closes the menu; allMenus also closes the menus it belongs to. */
    public void close(boolean allMenus) {
        open = false;
        if (allMenus) {
            MenuModel root = getRootMenu();
            if (root != null && root != this) {
                root.close(true);
            }
        }
    }

    public boolean isOpen() {
        return open;
    }
}
