/*
 * Wraps the item_program layout, a lone text view, as a view binding; every inflate overload ends
 * in the two-argument form, which inflates it detached and puts that one view into both fields.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

public final class ItemProgramBinding implements ViewBinding {
    public final TextView rootView;
    
    /**
     * Same object as rootView when built by inflate; direct construction may pass two different
     * views.
     */
    public final TextView titleView;

    public ItemProgramBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.titleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemProgramBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemProgramBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // The parent is passed only so the inflater can produce matching layout parameters; false
        // leaves adding the view to the three-argument overload or the caller.
        View inflate = layoutInflater.inflate(R.layout.item_program, viewGroup, false);
        if (inflate != null) {
            // The layout's root is the text view itself
            TextView textView = (TextView) inflate;
            return new ItemProgramBinding(textView, textView);
        }
        // Only reached when inflation yields null.
        throw new NullPointerException("rootView");
    }
}
