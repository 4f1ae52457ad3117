// Stand-in for an R8-renamed appcompat interface (MenuItemHoverListener): A is called when the
// pointer leaves a menu item, E when it enters one.
package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuToken;

public interface h2_2 {
    void A(MenuBuilder menu, MenuItem item);

    void E(MenuBuilder menu, MenuToken item);
}
