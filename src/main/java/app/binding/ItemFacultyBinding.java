/*
 * Inflates the faculty card layout, whose root is a CardView, and resolves the faculty image, name
 * and subject views into a holder. The root is cast before any lookup, so a layout with a
 * different root type fails with ClassCastException before the missing-view checks run. Lookups
 * run in a fixed order, and the first absent id ends the labelled block; its resource name then
 * goes into a NullPointerException. The one-argument and three-argument inflate forms delegate to
 * the two-argument one, and the three-argument form then attaches the root itself when asked.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFacultyBinding implements ViewBinding {
    public final CardView rootView;

    /**
     * Same CardView instance as rootView; both are filled from the one cast root.
     */
    public final CardView cardView;

    public final ShapeableImageView ivFaculty;

    public final TextView tvFacultyName;

    public final TextView tvSubject;

    public ItemFacultyBinding(CardView rootView, CardView cardView,
            ShapeableImageView ivFaculty, TextView tvFacultyName,
            TextView tvSubject) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivFaculty = ivFaculty;
        this.tvFacultyName = tvFacultyName;
        this.tvSubject = tvSubject;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemFacultyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemFacultyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemFacultyBinding binding = inflate(inflater, parent);
      // When parent is null, the binding comes back with its root detached even if attachToParent
      // is true.
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemFacultyBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_faculty, parent, false);

        CardView cardView = (CardView) root;

        int id;
        // Reaching the end of this block means every id resolved; any break skips the return and
        // falls through to the throw.
        missingId: {
            id = R.id.iv_faculty;
            ShapeableImageView ivFaculty = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (ivFaculty == null) {
                break missingId;
            }

            id = R.id.tv_faculty_name;
            TextView tvFacultyName = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvFacultyName == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvSubject == null) {
                break missingId;
            }

            return new ItemFacultyBinding(cardView, cardView, ivFaculty, tvFacultyName,
                    tvSubject);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
