package menu;

/**
 * Runs after the hover delay: the menus after the hovered one close and the hovered item is
 * selected. kind 0 is the hover switch.
 */
public final class MenuSwitchAction implements Runnable {
    public final Object owner;
    public final MenuEntry nextEntry;
    public final MenuToken item;
    public final MenuBuilder menu;
    public final int kind;

    public MenuSwitchAction(Object owner, MenuEntry nextEntry, MenuToken item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextEntry = nextEntry;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof MenuCallbackHandler) {
            ((MenuCallbackHandler) owner).onMenuModeChange(menu);
        }
    }
}
