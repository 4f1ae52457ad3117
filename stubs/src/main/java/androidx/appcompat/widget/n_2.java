// Stand-in for an R8-renamed appcompat class (ActionMenuPresenter): t is its own menu, v its
// presenter callback, P the id of the item whose submenu is open.
package androidx.appcompat.widget;

import menu.MenuModel;
import menu.PresenterCallback;

public final class n_2 {
    public MenuModel t;
    public PresenterCallback v;
    public int P;
}
