/*
 * Inflates the document row layout and resolves its delete icon, file picture and file name views
 * into one immutable holder. The two-argument inflate does all the work: it inflates without
 * attaching, looks up each child by id in a fixed order, and then either returns the binding or
 * throws with the first id it could not find. The one-argument form passes a null parent. The
 * three-argument form reuses the two-argument result and then adds the root to the parent itself.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDocumentsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivDelete;

    public final ShapeableImageView ivFilePic;

    public final TextView tvFileName;

    public ItemDocumentsBinding(ConstraintLayout rootView, ImageView ivDelete,
            ShapeableImageView ivFilePic, TextView tvFileName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivFilePic = ivFilePic;
        this.tvFileName = tvFileName;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemDocumentsBinding binding = inflate(inflater, parent);
      // When attachToParent is true but parent is null, the binding is still returned, with its
      // root detached and no error.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemDocumentsBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        // Passing false keeps the new root detached, while a non-null parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_documents, parent, false);

        int id;
        // The id variable is overwritten before each lookup, so a break leaves it holding the
        // first missing id, and one throw site serves every check.
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivFilePic;
            ShapeableImageView ivFilePic = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (ivFilePic == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvFileName == null) {
                break missingId;
            }

            return new ItemDocumentsBinding((ConstraintLayout) root, ivDelete, ivFilePic,
                    tvFileName);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // names the view, ending in id/tvFileName for example.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
