/*
 * Holds a ConstraintLayout root and its RecyclerView; unlike the item bindings it has no inflate
 * or bind method, so callers must construct it with views they already have.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    
    public final RecyclerView recyclerView;

    public ListLayoutBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
