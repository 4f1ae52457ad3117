/*
 * Pairs a ConstraintLayout root with its RecyclerView; with no inflate or bind method, the caller
 * supplies both views, and getRoot returns the root as given.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public View getRoot() {

        return rootView;
    }
}
