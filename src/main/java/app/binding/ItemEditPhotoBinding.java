/*
 * Inflates a layout whose root is itself a single TextView and wraps it, so rootView and
 * editPhotoLayout refer to the same view. There are no child lookups. The only checks are a null
 * test on the inflated root and the cast to TextView, which throws ClassCastException if the
 * layout's root is any other view type.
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

public final class ItemEditPhotoBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView editPhotoLayout;

    public ItemEditPhotoBinding(TextView rootView, TextView editPhotoLayout) {
        this.rootView = rootView;
        this.editPhotoLayout = editPhotoLayout;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemEditPhotoBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemEditPhotoBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_edit_photo, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        TextView editPhotoLayout = (TextView) root;

        // The same instance fills both fields, so anything done to editPhotoLayout also changes
        // the view getRoot returns.
        return new ItemEditPhotoBinding(editPhotoLayout, editPhotoLayout);
    }
}
