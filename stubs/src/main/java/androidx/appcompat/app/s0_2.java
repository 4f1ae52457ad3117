// Stand-in for an R8-renamed appcompat class (the menu callback of ToolbarActionBar): a leads to
// the toolbar's menu view (a.a.r), b is the window callback that opens and closes the panel.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

public final class s0_2 {

    /** The toolbar holder; its a gives the toolbar parts. */
    public static final class Decor {
        public Bar a;
    }

    /** The toolbar parts; r is the menu view. */
    public static final class Bar {
        public ActionMenuView r;
    }

    public final Decor a;
    public final Window.Callback b;

    public s0_2(Decor a, Window.Callback b) {
        this.a = a;
        this.b = b;
    }
}
