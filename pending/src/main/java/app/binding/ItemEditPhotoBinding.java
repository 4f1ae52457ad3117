package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.R;

/**
 * The layout root is a single TextView, held as both rootView and editPhotoLayout.
 */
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

    public static ItemEditPhotoBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_edit_photo, parent, false);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root of item_edit_photo is not a TextView.
        TextView editPhotoLayout = (TextView) root;

        return new ItemEditPhotoBinding(editPhotoLayout, editPhotoLayout);
    }
}
