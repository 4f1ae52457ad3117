/*
 * Inflates a flash workbook card layout and binds its root, card image and three texts for callers
 * to fill in. The three inflate overloads end in the two-argument form. That form inflates
 * detached, checks each required child in a fixed order, and builds the binding only when all are
 * present. Otherwise it throws with the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlashWorkbookCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardType;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    public FlashWorkbookCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardLayout,
            @NonNull ImageView cardImage, @NonNull TextView cardType,
            @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.cardType = cardType;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FlashWorkbookCardBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent, so the inflated root gets no layout params from a container
      // until one assigns them.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static FlashWorkbookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Always inflates detached first, then attaches separately only when asked and a parent
      // exists.
      FlashWorkbookCardBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static FlashWorkbookCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the returned view is the layout's root. The ConstraintLayout
        // casts below depend on that.
        View rootView = inflater.inflate(R.layout.item_flash_workbook_card, parent, false);
        int id;
        missingId: {
            // cardLayout is not looked up by ID; it is the root view itself, so the rootView and
            // cardLayout fields end up referring to the same object.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;
            // This view must exist or the method throws, yet it is not stored; cardImage comes
            // from ivCard instead.
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Bound to the cardImage field, distinct from the imageView lookup above.
            id = R.id.ivCard;
            ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.tvCardType;
            TextView tvCardType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups pass. For example, a layout lacking tvTitle
            // breaks out with id set to R.id.tvTitle, and the exception names that ID.
            return new FlashWorkbookCardBinding((ConstraintLayout) rootView, cardLayout,
                    ivCard, tvCardType, tvDescription, tvTitle);
        }
        // id holds the last ID tried, which is the one whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
