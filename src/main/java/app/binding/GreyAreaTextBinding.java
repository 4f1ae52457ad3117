/*
 * Inflates a layout whose root is a single TextView and binds it twice: once as the root and once
 * as the text to set. No children are searched, so the only failures are a null inflation result
 * or a root that is not a TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;

/**
 * Simple binding for a single {@link TextView}.
 */
public final class GreyAreaTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public GreyAreaTextBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static GreyAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent, so the root TextView's layout_ attributes are not applied until it
      // is placed in a container.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static GreyAreaTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflates detached, then adds the root to parent only when attachToParent is true and
      // parent is non-null.
      GreyAreaTextBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static GreyAreaTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the returned view is the TextView root itself rather than the
        // parent.
        View rootView = inflater.inflate(R.layout.item_greyareatext, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a TextView.
        TextView textView = (TextView) rootView;

        // Both fields receive the same TextView, so setting text on text changes what getRoot
        // returns.
        return new GreyAreaTextBinding((TextView) rootView, textView);
    }
}
