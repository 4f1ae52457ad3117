/*
 * Inflates the top ranker layout, a ConstraintLayout root, and resolves its card, profile image,
 * header, name, rank, score chip and your-rank label into a holder. The two-argument inflate
 * checks nine child ids in a fixed order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. Three of those lookups are for label views that must
 * exist but are kept in no field. The one-argument overload passes a null parent, and the
 * three-argument overload attaches the finished root itself.
 */
package app.binding;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemTopRankerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView cardChildItem;

    public final ShapeableImageView ivTopRankerProfileImage;

    public final RelativeLayout linearHeader;

    public final MedAceTextView tvName;

    public final MedAceTextView tvRank;

    /**
     * tvScore is typed as a Material Chip, not a MedAceTextView like the other text fields, so
     * code that writes the score works through Chip's API.
     */
    public final Chip tvScore;

    public final MedAceTextView tvYourRankLabel;

    public ItemTopRankerBinding(ConstraintLayout rootView,
            CardView cardChildItem, ShapeableImageView ivTopRankerProfileImage,
            RelativeLayout linearHeader, MedAceTextView tvName,
            MedAceTextView tvRank, Chip tvScore,
            MedAceTextView tvYourRankLabel) {
        this.rootView = rootView;
        this.cardChildItem = cardChildItem;
        this.ivTopRankerProfileImage = ivTopRankerProfileImage;
        this.linearHeader = linearHeader;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
        this.tvYourRankLabel = tvYourRankLabel;
    }

    @Override
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ItemTopRankerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null);
    }

    /** The standard form: inflates (see the two-argument form) and attaches to parent if asked. */
    @NonNull
    public static ItemTopRankerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
      ItemTopRankerBinding binding = inflate(inflater, parent);
      if (attachToParent && parent != null) {
        parent.addView(binding.getRoot());
      }
      return binding;
    }

    public static ItemTopRankerBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent) {

        // Nothing is attached here; a non-null parent only supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.item_top_ranker, parent, false);

        int id;
        missingId: {
            // Lookup order matters only for the error: if several ids are absent, the message
            // names whichever comes first in this sequence, so card_child_item is reported before
            // tv_name.
            id = R.id.card_child_item;
            CardView cardChildItem = (CardView) ViewBindings.findChildViewById(root, id);
            if (cardChildItem == null) {
                break missingId;
            }

            id = R.id.iv_top_ranker_profile_image;
            ShapeableImageView ivTopRankerProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (ivTopRankerProfileImage == null) {
                break missingId;
            }

            id = R.id.linear_header;
            RelativeLayout linearHeader = (RelativeLayout) ViewBindings.findChildViewById(root, id);
            if (linearHeader == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MedAceTextView tvName = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvName == null) {
                break missingId;
            }

            // tv_name_label, tv_rank_label and tv_score_label are checked only for presence; a
            // layout without any one of them fails inflation even though no field holds them.
            id = R.id.tv_name_label;
            MedAceTextView tvNameLabel = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            MedAceTextView tvRank = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_rank_label;
            MedAceTextView tvRankLabel = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvRankLabel == null) {
                break missingId;
            }

            id = R.id.tv_score;
            // If this id belongs to a view of another type, the cast to Chip throws
            // ClassCastException instead of the missing-view error.
            Chip tvScore = (Chip) ViewBindings.findChildViewById(root, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_label;
            MedAceTextView tvScoreLabel = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvScoreLabel == null) {
                break missingId;
            }

            id = R.id.tv_your_rank_label;
            MedAceTextView tvYourRankLabel = (MedAceTextView) ViewBindings.findChildViewById(root, id);
            if (tvYourRankLabel == null) {
                break missingId;
            }

            // The root is cast here, after every lookup, so a wrong root type is only detected
            // once all the children have been found.
            return new ItemTopRankerBinding((ConstraintLayout) root, cardChildItem,
                    ivTopRankerProfileImage, linearHeader, tvName, tvRank, tvScore,
                    tvYourRankLabel);
        }
        // getResourceName expands the int id into package:type/entry form, so the message ends
        // with id/tv_score, for example.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
