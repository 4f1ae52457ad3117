/*
 * Binds item_questions_grid, whose root is a single text view. The one- and three-argument inflate
 * forms both delegate to the two-argument one, which inflates the layout detached and stores the
 * root twice.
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

public final class ItemQuestionGridBinding implements ViewBinding {
    public final TextView rootView;
    
    /**
     * Alias of rootView for inflated bindings, so changes through either reference affect the same
     * view.
     */
    public final TextView textView;

    public ItemQuestionGridBinding(TextView textView, TextView textView2) {
        this.rootView = textView;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemQuestionGridBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemQuestionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemQuestionGridBinding binding = inflate(inflater, parent);
      // Without a parent or without the flag, the view stays detached and the caller must add
      // getRoot itself.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemQuestionGridBinding inflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_questions_grid, viewGroup, false);
        if (inflate != null) {
            // The layout's root is the text view itself
            TextView textView = (TextView) inflate;
            return new ItemQuestionGridBinding(textView, textView);
        }
        // Thrown only if the inflater returns null; the message names the root rather than a child
        // ID.
        throw new NullPointerException("rootView");
    }
}
