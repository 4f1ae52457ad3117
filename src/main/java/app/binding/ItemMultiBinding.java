/*
 * Stores views from several different layouts in one shared set of fields, with an integer variant
 * recording which layout supplied them. Each static bind method takes an already-inflated root,
 * finds its required children in order, and calls a constructor that fixes the variant:
 * bindSubscription gives 2, bindPracticeMode 3, bindNavigation 5 and bindUpdate 6. The meaning of
 * each field therefore depends on the variant, and getRoot uses the variant to cast the root to
 * that layout's type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;
import com.zentatra.medace.ui.common.component.MedAceButton;
import com.zentatra.medace.ui.common.component.MedAceRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ItemMultiBinding implements ViewBinding {
    /**
     * Holds a text view in variants 2, 3 and 6 but the bookmark icon in variant 5.
     */
    public final View labelOne;
    /**
     * Holds a text view in variants 2, 3 and 6 but the create-notes icon in variant 5.
     */
    public final View labelTwo;
    // Identifies which layout this binding was created from; selects the root's type
    public final int variant;
    public final ViewGroup root;
    public final View primaryButton;
    public final View secondaryView;
    public final View tertiaryView;
    public final View extraView;

    /**
     * General constructor whose last argument becomes the variant; bindNavigation passes 5, and it
     * is the only constructor that can produce variants 0, 1, 4 or 5. The five views go, in order,
     * into primaryButton, secondaryView, tertiaryView, labelOne and labelTwo, and the text view
     * into extraView.
     */
    public ItemMultiBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, View view5, TextView textView, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.primaryButton = view;
        this.secondaryView = view2;
        this.tertiaryView = view3;
        this.labelOne = view4;
        this.labelTwo = view5;
        this.extraView = textView;
    }

    /**
     * Used by bindSubscription: the second button goes to tertiaryView and the image to
     * secondaryView, and the second card argument receives the root card again, so extraView
     * equals root.
     */
    public ItemMultiBinding(CardView cardView, MedAceButton medAceButton, MedAceButton medAceButton2, ImageView imageView, CardView cardView2, TextView textView, TextView textView2) {
        this.variant = 2;
        this.root = cardView;
        this.primaryButton = medAceButton;
        this.tertiaryView = medAceButton2;
        this.secondaryView = imageView;
        this.extraView = cardView2;
        this.labelOne = textView;
        this.labelTwo = textView2;
    }

    /**
     * Used by bindPracticeMode: primaryButton holds an inner layout rather than a button, and
     * bindPracticeMode passes the root again as tertiaryView.
     */
    public ItemMultiBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialCardView materialCardView, ConstraintLayout constraintLayout3, MedAceRadioButton medAceRadioButton, TextView textView, TextView textView2) {
        this.variant = 3;
        this.root = constraintLayout;
        this.primaryButton = constraintLayout2;
        this.secondaryView = materialCardView;
        this.tertiaryView = constraintLayout3;
        this.extraView = medAceRadioButton;
        this.labelOne = textView;
        this.labelTwo = textView2;
    }

    /**
     * Used by bindUpdate: the root also lands in secondaryView, the background image in
     * primaryButton, the logo in tertiaryView, and the chip in extraView.
     */
    public ItemMultiBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, TextView textView, TextView textView2, Chip chip) {
        this.variant = 6;
        this.root = constraintLayout;
        this.secondaryView = constraintLayout2;
        this.primaryButton = shapeableImageView;
        this.tertiaryView = shapeableImageView2;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.extraView = chip;
    }

    @Override
    public final View getRoot() {
        // Variant 0 casts the root to LinearLayout and variant 2 to CardView; every other value,
        // including unknown ones, is handed to getLayout.
        int variant = this.variant;
        ViewGroup view = this.root;
        switch (variant) {
            case 0:
                return (LinearLayout) view;

            case 1:
                return getLayout();

            case 2:
                return (CardView) view;

            case 3:
                return getLayout();

            case 4:
                return getLayout();

            case 5:
                return getLayout();

            default:
                return getLayout();
        }
    }

    /**
     * Every branch casts the root to ConstraintLayout, which holds for variants 3, 5 and 6 as the
     * bind methods build them; getRoot does not call this for variants 0 and 2.
     */
    public final ConstraintLayout getLayout() {
        int variant = this.variant;
        ViewGroup view = this.root;
        switch (variant) {
            case 1:
                return (ConstraintLayout) view;

            case 3:
                return (ConstraintLayout) view;

            case 4:
                return (ConstraintLayout) view;

            case 5:
                return (ConstraintLayout) view;

            default:
                return (ConstraintLayout) view;
        }
    }

    /**
     * Takes a root that must be a CardView; id tracks the lookup in progress so the failure
     * message names the first missing child.
     */
    public static ItemMultiBinding bindSubscription(View rootView) {
        int id = R.id.btn_cancel;
        MedAceButton medAceButton = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
        if (medAceButton != null) {
            id = R.id.btnSubscribeNow;
            MedAceButton btnSubscribeNow = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribeNow != null) {
                id = R.id.ivTime;

                ImageView ivTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivTime != null) {
                    // The cast sits mid-chain, so if the cancel, subscribe or time view is
                    // missing, the missing-ID exception is thrown before any ClassCastException
                    // could occur.
                    CardView cardView = (CardView) rootView;

                    id = R.id.tvExpiredDays;
                    TextView tvExpiredDays = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvExpiredDays != null) {
                        id = R.id.tvTrailDesc;
                        TextView tvTrailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTrailDesc != null) {
                            return new ItemMultiBinding(cardView, medAceButton, btnSubscribeNow, ivTime,
                                    cardView, tvExpiredDays, tvTrailDesc);
                        }
                    }
                }
            }
        }
        // Example: with both buttons present but ivTime missing, id still holds ivTime's ID, so
        // the message names it.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The practice-mode root must be a ConstraintLayout; it is cast after the inner layout and
     * card are found and is stored twice, as root and as tertiaryView.
     */
    public static ItemMultiBinding bindPracticeMode(View rootView) {
        int id = R.id.constraintPracticeMode;
        ConstraintLayout constraintPracticeMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintPracticeMode != null) {
            id = R.id.cvPracticeMode;
            MaterialCardView cvPracticeMode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvPracticeMode != null) {
                ConstraintLayout view = (ConstraintLayout) rootView;
                id = R.id.radioButton;
                MedAceRadioButton radioButton = (MedAceRadioButton) ViewBindings.findChildViewById(rootView, id);
                if (radioButton != null) {
                    id = R.id.tvPracticeMode;
                    TextView tvPracticeMode = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPracticeMode != null) {
                        id = R.id.tvPracticeModeAnswerView;
                        TextView tvPracticeModeAnswerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPracticeModeAnswerView != null) {
                            return new ItemMultiBinding(view, constraintPracticeMode, cvPracticeMode, view,
                                    radioButton, tvPracticeMode, tvPracticeModeAnswerView);
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Six children are required; the guideline is stored in tertiaryView like any other view, and
     * the root is cast to ConstraintLayout only when building the result, after all lookups.
     */
    public static ItemMultiBinding bindNavigation(View rootView) {
        int id = R.id.btnNext;
        MedAceButton medAceButton = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
        if (medAceButton != null) {
            id = R.id.btnPrevious;
            MedAceButton btnPrevious = (MedAceButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious != null) {
                id = R.id.guidLineForCenter;
                Guideline guidLineForCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guidLineForCenter != null) {
                    id = R.id.iv_bookmark;
                    AppCompatImageView ivBookmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivBookmark != null) {
                        id = R.id.iv_create_notes;
                        AppCompatImageView ivCreateNotes = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivCreateNotes != null) {
                            id = R.id.txtMarkForReview;
                            AppCompatTextView txtMarkForReview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtMarkForReview != null) {
                                // Variant 5 is passed explicitly; getRoot then routes it through
                                // getLayout's ConstraintLayout cast, matching the cast done here.
                                return new ItemMultiBinding((ConstraintLayout) rootView, medAceButton, btnPrevious,
                                        guidLineForCenter, ivBookmark, ivCreateNotes, txtMarkForReview, 5);
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ItemMultiBinding bindUpdate(View rootView) {
        // Unlike the other bind methods here, the root is cast before any lookup, so a root of the
        // wrong type fails with ClassCastException even when children are missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.ivBackground;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (shapeableImageView != null) {
            id = R.id.iv_logo;
            ShapeableImageView shapeableImageView1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView1 != null) {
                id = R.id.tv_sub_title;
                TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvSubTitle != null) {
                    id = R.id.tv_title;

                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.update_type;
                        Chip updateType = (Chip) ViewBindings.findChildViewById(rootView, id);
                        if (updateType != null) {
                            return new ItemMultiBinding(constraintLayout, constraintLayout,
                                    shapeableImageView, shapeableImageView1, tvSubTitle, tvTitle, updateType);
                        }
                    }
                }
            }
        }
        // The ID reported is whichever lookup was last assigned to id, for example tv_title when
        // the subtitle was found but the title was not.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
