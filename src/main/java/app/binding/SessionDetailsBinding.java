/*
 * Inflates a session details card and binds the tutor image, date, title and status texts for
 * callers to fill in. The inflate overloads funnel into the two-argument form, which inflates
 * detached, checks four child IDs in order, and builds the binding from them and the root card. A
 * missing ID throws with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use this layout to display information regarding a session:
 * - an image of the live tutor
 * - a title
 * - date text
 * - a status value
 */
public final class SessionDetailsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Same object as rootView; both are the inflated root cast to CardView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ShapeableImageView liveTutorImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    public SessionDetailsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ShapeableImageView liveTutorImage, @NonNull TextView dateText,
            @NonNull TextView titleText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.liveTutorImage = liveTutorImage;
        this.dateText = dateText;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent, leaving the card's layout_ attributes unapplied until it is added to
      // a container.
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Inflates detached, then attaches only if attachToParent is true and parent is non-null.
      SessionDetailsBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    @NonNull
    public static SessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so rootView is the layout root. Both CardView casts depend on it
        // being a CardView.
        View rootView = inflater.inflate(R.layout.item_session_details, parent, false);
        int id;
        missingId: {
            // Taken from the root, not by ID. A root of another type throws ClassCastException
            // here, before any lookup runs.
            CardView cardView = (CardView) rootView;

            id = R.id.iv_live_tutor;
            // The view with this ID must be a ShapeableImageView or subclass, or the cast fails.
            ShapeableImageView ivLiveTutor = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLiveTutor == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The layout ID is tv_item_title; the binding exposes it as titleText.
            id = R.id.tv_item_title;
            TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // All four looked-up views are kept, along with the root twice, as rootView and
            // cardView. For example, a missing tv_status breaks out and is reported instead of
            // reaching here.
            return new SessionDetailsBinding((CardView) rootView, cardView, ivLiveTutor, tvDate,
                    tvItemTitle, tvStatus);
        }
        // id holds the ID that failed, giving its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
