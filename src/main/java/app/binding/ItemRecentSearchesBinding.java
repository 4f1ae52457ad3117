/*
 * Inflates the recent search row, a ConstraintLayout root holding a history icon and a search
 * text, and exposes the root and the text view. All three inflate overloads end in the
 * two-argument form. That form inflates detached, casts the root and checks each child by id in
 * order, throwing with the first missing id's resource name.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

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

    @NonNull
    public static ItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemRecentSearchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemRecentSearchesBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemRecentSearchesBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_recent_searches, parent, false);

        ConstraintLayout cl = (ConstraintLayout) root;

        int id;
        missingId: {
            // The history icon is looked up to require that it exists: if it is absent, inflation
            // throws like any other missing view, yet no field keeps it, so callers reach it only
            // through the root.
            id = R.id.iv_recent_history;
            ImageView ivRecentHistory = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivRecentHistory == null) {
                break missingId;
            }

            id = R.id.tv_recent_search;
            TextView tvRecentSearch = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvRecentSearch == null) {
                break missingId;
            }

            // cl and rootView receive the same ConstraintLayout instance.
            return new ItemRecentSearchesBinding(cl, cl, tvRecentSearch);
        }
        // Reached only through a break, when id holds the first lookup that returned null, such as
        // R.id.iv_recent_history if the icon is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
