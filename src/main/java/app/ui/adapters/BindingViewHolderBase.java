package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The bind contract of every list row holder. Declared in Java so that a row holder may take the
 * listener and the item as nullable or non-null, whichever its rows need.
 */
public abstract class BindingViewHolderBase extends RecyclerView.ViewHolder {
    protected BindingViewHolderBase(View itemView) {
        super(itemView);
    }

    /**
     * Shows item (at position) in viewBinding; clicks go to clickListener (what the adapter was
     * given).
     */
    public abstract void bind(Object clickListener, Object item, ViewBinding viewBinding, int position);
}
