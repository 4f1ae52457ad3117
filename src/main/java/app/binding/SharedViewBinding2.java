/*
 * Serves as one binding class for several small layouts, each built by its own static bind method
 * from a root that is already inflated. Each bind method looks up its required children and stores
 * the root as container and up to three views in the untyped slots primaryView, secondaryView and
 * tertiaryView. It then tags the result with a variant number. Named getters read those slots back
 * with casts, and getRoot, getConstraintLayout and getCardView use variant to choose how container
 * is cast. Callers must therefore use only the getters that match the variant they bound with.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceTextView;

public final class SharedViewBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The root passed to the bind method; its concrete type depends on the variant.
     */
    public final ViewGroup container;
    /**
     * Typed as Object so it can hold either a view or another binding, which getProgressLayout
     * expects.
     */
    public final Object secondaryView;
    public final View primaryView;
    public final View tertiaryView;
    // Identifies which layout is bound; decides the root's type in getRoot().
    public final int variant;

    /**
     * The loading indicator of the web view variant (13), whose secondaryView holds it.
     */
    public ProgressLayoutBinding getProgressLayout() {
        // Casts secondaryView, so on a variant whose secondaryView holds a view, such as 14 where
        // it is the root layout, this throws ClassCastException.
        return (ProgressLayoutBinding) secondaryView;
    }

    /**
     * The root of a no-data block (bindNoDataLayout), under the name the PDF viewer uses.
     */
    public ViewGroup getLinearLayoutCompat() {
        return container;
    }

    /**
     * The root of a no-data block (bindNoDataLayout), under the name the screens use.
     */
    public ViewGroup getClNoData() {
        return container;
    }

    /**
     * The message of a no-data block (bindNoDataLayout), under the name the screens use.
     */
    public View getTvNoData() {
        // For variant 14 this slot holds the no-data text view; on other variants it returns
        // whatever third view that bind method stored, for example the username label for variant
        // 8.
        return tertiaryView;
    }

    /** The web view of MedAceWebView's binding (variant 13); other variants have none. */
    public com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView getSimpleWebView() {
        // The cast succeeds only when tertiaryView is that web view or null; on variant 14, which
        // stores a text view there, it throws ClassCastException.
        return (com.zentatra.medace.ui.common.component.webview.MedAceSimpleWebView) tertiaryView;
    }

    /** The indicator of MedAceProgressBar's binding (variant 16). */
    public View getProgressIndicator() {
        // Returns primaryView unchanged; for variant 2, for example, that is the horizontal
        // RecyclerView.
        return primaryView;
    }

    /** The progress label of MedAceProgressBar's binding (variant 16). */
    public View getTvProgress() {
        return tertiaryView;
    }

    /**
     * In this general overload the second argument is primaryView and the third is secondaryView,
     * the reverse of the other constructor. Java picks it when the arguments don't fit the
     * CardView, ImageView, TextView signature below, as in bindHorizontalList and bindHello.
     */
    public SharedViewBinding2(ViewGroup container, View primaryView, Object secondaryView, View tertiaryView, int variant) {
        this.container = container;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.variant = variant;
    }

    /**
     * Here the second argument is secondaryView and the third primaryView. bindSwitcher lands here
     * because its arguments are CardView, ImageView and TextView, so its root card goes to
     * secondaryView and the switch icon to primaryView.
     */
    public SharedViewBinding2(ViewGroup container, CardView secondaryView, ImageView primaryView, TextView tertiaryView, int variant) {
        this.container = container;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.variant = variant;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variant 3 returns the container as a LinearLayout, 13 as a FrameLayout, and 5 to 7
        // through getCardView. Every other value, including 17 from bindNumOfAnswers, goes through
        // getConstraintLayout, and a container of a different type throws ClassCastException.
        switch (variant) {
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return (LinearLayout) container;
            case 4:
                return getConstraintLayout();
            case 5:
                return getCardView();
            case 6:
                return getCardView();
            case 7:
                return getCardView();
            case 8:
                return getConstraintLayout();
            case 9:
                return getConstraintLayout();
            case 10:
                return getConstraintLayout();
            case 11:
                return getConstraintLayout();
            case 12:
                return getConstraintLayout();
            case 13:
                return (FrameLayout) container;
            case 14:
                return getConstraintLayout();
            case 15:
                return getConstraintLayout();
            case 16:
                return getConstraintLayout();
            case 0:
            default:
                return getConstraintLayout();
        }
    }

    public ConstraintLayout getConstraintLayout() {
        // Every branch makes the same cast, so the result ignores variant; for a card-rooted
        // variant such as 5 the cast throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            case 1:
                return (ConstraintLayout) container;
            case 2:
                return (ConstraintLayout) container;
            case 4:
                return (ConstraintLayout) container;
            case 8:
                return (ConstraintLayout) container;
            case 9:
                return (ConstraintLayout) container;
            case 10:
                return (ConstraintLayout) container;
            case 11:
                return (ConstraintLayout) container;
            case 12:
                return (ConstraintLayout) container;
            case 14:
                return (ConstraintLayout) container;
            case 15:
                return (ConstraintLayout) container;
            case 16:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    public CardView getCardView() {
        // Each branch casts container to CardView regardless of variant, so it works only when
        // container is a card, as bindSwitcher supplies.
        switch (variant) {
            case 5:
                return (CardView) container;
            case 6:
                return (CardView) container;
            default:
                return (CardView) container;
        }
    }


    @NonNull
    public static SharedViewBinding2 bindLabelValue(@NonNull View rootView) {
        int id;
        missingId: {
            // The Guideline is a layout helper with no visible content, yet it is required; it
            // ends up in primaryView, the label in secondaryView and the value in tertiaryView.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tv_item_lable;
            TextView tvItemLable = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemLable == null) {
                break missingId;
            }

            id = R.id.tv_item_value;
            TextView tvItemValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvItemValue == null) {
                break missingId;
            }

            // Variant 10 maps to getConstraintLayout in getRoot, which matches this
            // ConstraintLayout root.
            return new SharedViewBinding2((ConstraintLayout) rootView, guideline, tvItemLable, tvItemValue,10);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the no-data block (layout_no_data_found), the variant that most screens include.
     */
    @NonNull
    public static SharedViewBinding2 bind(@NonNull View rootView) {
        return bindNoDataLayout(rootView);
    }

    @NonNull
    public static SharedViewBinding2 bindNoDataLayout(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_no_data_found;
            ImageView imgNoDataFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNoDataFound == null) {
                break missingId;
            }

            // The root cast comes after the image lookup, so a wrong root type surfaces only once
            // the image is found; a missing image still reports img_no_data_found.
            ConstraintLayout rootCl = (ConstraintLayout) rootView;
            id = R.id.tv_no_data_found;
            MedAceTextView tvNoDataFound = (MedAceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // rootCl fills both container and secondaryView, the image goes to primaryView, and
            // the text goes to tertiaryView, where getTvNoData reads it.
            return new SharedViewBinding2(rootCl, imgNoDataFound, rootCl, tvNoDataFound, 14);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindCardNoData(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_parent;
            CardView cardParent = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardParent == null) {
                break missingId;
            }

            id = R.id.img_no_data_found;
            ImageView imgNoDataFound = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNoDataFound == null) {
                break missingId;
            }

            id = R.id.tv_no_data_found;
            MedAceTextView tvNoDataFound = (MedAceTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // getRoot maps 15 to getConstraintLayout, so the root stays the outer layout and the
            // card child is only a stored slot, not the root.
            return new SharedViewBinding2((ConstraintLayout) rootView, cardParent, imgNoDataFound, tvNoDataFound, 15);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindNumOfAnswers(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_numOfAns;
            TextView numOfAns = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numOfAns == null) {
                break missingId;
            }

            id = R.id.tv_test;
            TextView test = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Variant 17 has no case in getRoot and falls through to the default ConstraintLayout
            // cast; the answer count, the test label and the plain view fill primary, secondary
            // and tertiary in that order.
            return new SharedViewBinding2((ConstraintLayout) rootView, numOfAns, test, view,17);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindHorizontalList(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_horizontal_list;
            RecyclerView rvHorizontalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHorizontalList == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RecyclerView becomes primaryView, the subtitle secondaryView and the title
            // tertiaryView, in lookup order.
            return new SharedViewBinding2((ConstraintLayout) rootView, rvHorizontalList, tvSubtitle, tvTitle,2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindSwitcher(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast to CardView before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-id exception.
            CardView rootCv = (CardView) rootView;
            id = R.id.ivSwitch;
            ImageView ivSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.tvSwitcher;
            TextView tvSwitcher = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSwitcher == null) {
                break missingId;
            }

            // Variant 5 sends getRoot through getCardView, which matches this card root.
            return new SharedViewBinding2(rootCv, rootCv, ivSwitch, tvSwitcher,5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindHello(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as primaryView, so getProgressIndicator on this variant returns the
            // layout itself rather than a child.
            ConstraintLayout rootCl = (ConstraintLayout) rootView;
            id = R.id.tv_hello;
            TextView tvHello = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHello == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new SharedViewBinding2(rootCl, rootCl, tvHello, tvUsername,8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SharedViewBinding2 bindCategoryStory(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivCategoryImage1;
            ShapeableImageView ivCategoryImage1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryImage1 == null) {
                break missingId;
            }

            id = R.id.ivStoryBackground;
            ShapeableImageView ivStoryBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStoryBackground == null) {
                break missingId;
            }

            id = R.id.tvEasy;
            TextView tvEasy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEasy == null) {
                break missingId;
            }

            // The first category image goes to primaryView, the story background to secondaryView
            // and tvEasy to tertiaryView.
            return new SharedViewBinding2((ConstraintLayout) rootView, ivCategoryImage1, ivStoryBackground, tvEasy, 9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
