/*
 * Binds item_test_type, whose LinearLayoutCompat root holds a title and a divider; the
 * two-argument inflate inflates it detached and checks both children, and the other inflate
 * overloads delegate to it.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTestTypeBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    
    public final TextView titleView;
    
    public final View dividerView;

    public ItemTestTypeBinding(LinearLayoutCompat linearLayoutCompat, TextView textView, View view) {
        this.rootView = linearLayoutCompat;
        this.titleView = textView;
        this.dividerView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTestTypeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemTestTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemTestTypeBinding binding = inflate(inflater, parent);
      // Attachment is skipped when parent is null, even if requested.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemTestTypeBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_test_type, viewGroup, false);
        // i starts at the title's ID and changes to viewLine only after the divider lookup fails,
        // so the message still names whichever child was missing.
        int i = R.id.tv_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
        if (textView != null) {
            // The divider is accepted as any view type.
            View findChildViewById = ViewBindings.findChildViewById(view, R.id.viewLine);
            if (findChildViewById != null) {
                // The root cast to LinearLayoutCompat happens only after both children are found.
                return new ItemTestTypeBinding((LinearLayoutCompat) view, textView, findChildViewById);
            }
            i = R.id.viewLine;
        }
        // Example: with the title present and viewLine absent, i was reassigned to viewLine just
        // before this, so the message names viewLine.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
