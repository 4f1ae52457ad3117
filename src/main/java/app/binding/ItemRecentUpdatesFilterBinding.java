/*
 * Inflates a LinearLayout-rooted filter layout and resolves its title text and border view,
 * exposing the root under both rootView and filterSelLayout. The two-argument inflate does the
 * lookups in order and throws with the first missing id's resource name. The other two overloads
 * delegate to it.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRecentUpdatesFilterBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout filterSelLayout;

    public final TextView filterTitle;

    public final View viewBorder;

    /**
     * The parameter order differs from the field order: the border view comes first, then the
     * root, the selection layout and the title, and callers must follow this order rather than the
     * field list.
     */
    public ItemRecentUpdatesFilterBinding(View viewBorder, LinearLayout rootView,
            LinearLayout filterSelLayout, TextView filterTitle) {
        this.rootView = rootView;
        this.filterSelLayout = filterSelLayout;
        this.filterTitle = filterTitle;
        this.viewBorder = viewBorder;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    public static ItemRecentUpdatesFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemRecentUpdatesFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemRecentUpdatesFilterBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemRecentUpdatesFilterBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_recent_updates_filter, parent, false);

        LinearLayout filterSelLayout = (LinearLayout) root;

        int id;
        missingId: {
            id = R.id.tv_filter_title;
            TextView tvFilterTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvFilterTitle == null) {
                break missingId;
            }

            id = R.id.view_border;
            // Looked up as a plain View, so a view of any type with this id passes the check.
            View viewBorder = ViewBindings.findChildViewById(root, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The inflated root fills both rootView and filterSelLayout, so the two fields hold
            // the same LinearLayout.
            return new ItemRecentUpdatesFilterBinding(viewBorder, filterSelLayout, filterSelLayout,
                    tvFilterTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
