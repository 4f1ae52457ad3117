package menu;

/**
 * A menu item of the cascading menus; id is its item id.
 */
public class MenuToken {
    public final int id;

    public MenuToken(int id) {
        this.id = id;
    }
}
