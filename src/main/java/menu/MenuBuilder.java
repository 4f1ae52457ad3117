package menu;

import android.content.Context;

/**
 * A menu of the cascading popup menus; it is the token its pending callbacks are posted with.
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }
}
