package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import util.ViewFinder;

/**
 * rootView and cl are the same object: the inflated ConstraintLayout root.
 */
public final class ItemRecentSearchesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout cl;

    public final TextView tvRecentSearch;

    public ItemRecentSearchesBinding(ConstraintLayout rootView,
            ConstraintLayout cl, TextView tvRecentSearch) {
        this.rootView = rootView;
        this.cl = cl;
        this.tvRecentSearch = tvRecentSearch;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    public static ItemRecentSearchesBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_recent_searches, parent, false);

        // This cast runs before the lookups, so a wrong root type fails before any missing child
        // is reported.
        ConstraintLayout cl = (ConstraintLayout) root;

        int id;
        missingId: {
            // iv_recent_history must exist for inflate to succeed, though the binding has no field
            // for it.
            id = R.id.iv_recent_history;
            ImageView ivRecentHistory = (ImageView) ViewFinder.findChildViewById(id, root);
            if (ivRecentHistory == null) {
                break missingId;
            }

            id = R.id.tv_recent_search;
            TextView tvRecentSearch = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvRecentSearch == null) {
                break missingId;
            }

            return new ItemRecentSearchesBinding(cl, cl, tvRecentSearch);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
