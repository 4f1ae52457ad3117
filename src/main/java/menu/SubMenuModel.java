package menu;

/**
 * A submenu, opened from item of its parent menu.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parent;
    public final MenuToken item;

    public SubMenuModel(MenuModel parent, MenuToken item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
