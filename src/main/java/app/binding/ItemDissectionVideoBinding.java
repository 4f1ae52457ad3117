/*
 * Binds the item_dissection_videos card layout. The two-argument inflate inflates it detached,
 * then looks up each required child in a fixed order and stops at the first one missing. The
 * one-argument form passes no parent, and the three-argument form adds the root to the parent
 * afterwards. Four of the children found are kept with the root card; the play icon is checked but
 * discarded.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDissectionVideoBinding implements ViewBinding {
    public final CardView rootCard;
    
    public final ShapeableImageView posterView;
    
    public final ImageView lockIcon;
    
    public final TextView descriptionView;
    
    public final TextView titleView;

    /**
     * Arguments map in order to root card, poster, lock icon, description and title; the
     * description comes before the title.
     */
    public ItemDissectionVideoBinding( CardView cardView, ShapeableImageView shapeableImageView, ImageView imageView, TextView textView, TextView textView2) {
        this.rootCard = cardView;
        this.posterView = shapeableImageView;
        this.lockIcon = imageView;
        this.descriptionView = textView;
        this.titleView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }

    @NonNull
    public static ItemDissectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemDissectionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemDissectionVideoBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        // Attachment happens only after all lookups succeed, so a missing child throws before the
        // parent is touched.
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemDissectionVideoBinding inflate( LayoutInflater layoutInflater,  @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_dissection_videos, viewGroup, false);
        // i always holds the ID being looked up, so the exception below names the first child that
        // was not found.
        int i = R.id.iv_dissection_poster;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_dissection_poster);
        if (shapeableImageView != null) {
            i = R.id.iv_lock;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_lock);
            if (imageView != null) {
                i = R.id.iv_play;
                // The play icon must be present but is not kept in the binding
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play)) != null) {
                    i = R.id.tv_dissection_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dissection_description);
                    if (textView != null) {
                        i = R.id.tv_dissection_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_dissection_title);
                        if (textView2 != null) {
                            // The root is cast to CardView only after all children exist; a layout
                            // with another root type would throw ClassCastException here.
                            return new ItemDissectionVideoBinding((CardView) view, shapeableImageView, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: if the poster and lock are found but the play icon is missing, i is left at
        // iv_play, so the message ends with that resource's full name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
