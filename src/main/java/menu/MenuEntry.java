package menu;

/**
 * One menu shown in the cascade, in the order they were opened.
 */
public final class MenuEntry {
    public final MenuBuilder menu;

    public MenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
