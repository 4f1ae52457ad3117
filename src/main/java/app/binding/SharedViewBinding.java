/*
 * One binding type serves several small layouts, which are told apart by an int kind. Each of the
 * four static bind methods looks up its own set of children and stores them in the same generic
 * fields, and the five-argument constructor builds kind 3. Which child lands in innerLayout,
 * extraView, secondaryIcon or titleText therefore depends on how the binding was built. getRoot
 * casts the root group to CardView for kind 1 and to ConstraintLayout for every other kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class SharedViewBinding implements ViewBinding {
    // Which layout this binding was created for; decides how the root is cast
    public final int kind;

    /**
     * Typed as ViewGroup so one field can hold either a CardView or a ConstraintLayout root; the
     * getters cast it back according to kind.
     */
    public final ViewGroup rootGroup;

    public final View innerLayout;

    public final View extraView;

    public final View secondaryIcon;

    public final TextView titleText;

    /**
     * General constructor used by the bind methods; kind comes last and picks the root cast later.
     */
    public SharedViewBinding(ViewGroup rootGroup, View innerLayout,
            View extraView, View secondaryIcon, TextView titleText, int kind) {
        this.kind = kind;
        this.rootGroup = rootGroup;
        this.innerLayout = innerLayout;
        this.extraView = extraView;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
    }

    /**
     * The parameter order differs from the general constructor, with the icon second, the inner
     * layout third and a TextView extra last; this form always sets kind 3.
     */
    public SharedViewBinding(ConstraintLayout rootGroup, ImageView secondaryIcon,
            ConstraintLayout innerLayout, TextView titleText, TextView extraView) {
        this.kind = 3;
        this.rootGroup = rootGroup;
        this.secondaryIcon = secondaryIcon;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    @Override
    public View getRoot() {

        switch (kind) {
            case 1: {
                // Only kind 1 is treated as a CardView root, and none of the bind methods here
                // produces kind 1.
                return (CardView) rootGroup;
            }

            default: {
                // Every other kind goes through getRootLayout, so a root that is not a
                // ConstraintLayout throws ClassCastException.
                return getRootLayout();
            }
        }
    }

    public static SharedViewBinding bindLearningProgram(View root) {

        // The root is cast before the lookups, so a non-ConstraintLayout root throws
        // ClassCastException before any missing-id check.
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        int id;
        missingId: {
            id = R.id.cv_inner_view;
            ConstraintLayout cvInnerView = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (cvInnerView == null) {
                break missingId;
            }

            id = R.id.iv_learning_program;
            ImageView ivLearningProgram = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivLearningProgram == null) {
                break missingId;
            }

            id = R.id.tv_learning_program;
            TextView tvLearningProgram = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvLearningProgram == null) {
                break missingId;
            }
            
            // For kind 2, the root fills both rootGroup and innerLayout, cvInnerView goes into
            // extraView, the image into secondaryIcon and the text into titleText.
            return new SharedViewBinding(rootLayout, rootLayout, cvInnerView, ivLearningProgram, tvLearningProgram, 
                                         2);
        }
        // id holds the first lookup that returned null, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SharedViewBinding bindReference(View root) {

        int id;
        missingId: {
            id = R.id.iv_reference;
            ShapeableImageView ivReference = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
            if (ivReference == null) {
                break missingId;
            }

            id = R.id.tv_page_no;
            AppCompatTextView tvPageNo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvPageNo == null) {
                break missingId;
            }

            id = R.id.tv_reference;
            AppCompatTextView tvReference = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvReference == null) {
                break missingId;
            }

            id = R.id.tv_reference_title;
            AppCompatTextView tvReferenceTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvReferenceTitle == null) {
                break missingId;
            }
            
            // Kind 4 stores the reference image as innerLayout, the page number as extraView, the
            // reference text as secondaryIcon and the reference title as titleText; the root is
            // cast only after all four lookups succeed.
            return new SharedViewBinding((ConstraintLayout) root, ivReference, tvPageNo, tvReference, tvReferenceTitle,
                                         4);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SharedViewBinding bindTimer(View root) {

        int id;
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivQuestions;
            AppCompatImageView ivQuestions = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivQuestions == null) {
                break missingId;
            }

            id = R.id.txt_timer;
            AppCompatTextView txtTimer = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (txtTimer == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtTitle == null) {
                break missingId;
            }
            
            // Kind 5 puts the close icon in innerLayout, the questions icon in extraView, the
            // timer text in secondaryIcon and the title in titleText.
            return new SharedViewBinding((ConstraintLayout) root, ivClose, ivQuestions, txtTimer, txtTitle, 5);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SharedViewBinding bindToggle(View root) {

        int id;
        missingId: {
            id = R.id.btnToggleShowHideQ;
            // A SwitchCompat is required; another view type under this id throws
            // ClassCastException rather than the missing-view error.
            SwitchCompat btnToggleShowHideQ = (SwitchCompat) ViewBindings.findChildViewById(root, id);
            if (btnToggleShowHideQ == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvShowHide;
            AppCompatTextView tvShowHide = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvShowHide == null) {
                break missingId;
            }

            // bindTimer also looks up txt_title, so in both layouts the title lands in titleText.
            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, id);
            if (txtTitle == null) {
                break missingId;
            }
            
            // Kind 6 puts the toggle switch in innerLayout, the back icon in extraView, the
            // show/hide text in secondaryIcon and the title in titleText.
            return new SharedViewBinding((ConstraintLayout) root, btnToggleShowHideQ, ivBack, tvShowHide, txtTitle, 6);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRootLayout() {

        int kind = this.kind;
        ViewGroup rootGroup = this.rootGroup;

        // Every case, default included, casts rootGroup to ConstraintLayout, so the result does
        // not vary with kind; a CardView root would throw ClassCastException if this were called
        // directly.
        switch (kind) {
            case 0: {
                return (ConstraintLayout) rootGroup;
            }
            
            case 2: {
                return (ConstraintLayout) rootGroup;
            }
            
            case 3: {
                return (ConstraintLayout) rootGroup;
            }
            
            case 4: {
                return (ConstraintLayout) rootGroup;
            }
            
            case 5: {
                return (ConstraintLayout) rootGroup;
            }
            
            case 6: {
                return (ConstraintLayout) rootGroup;
            }
            
            default: {
                return (ConstraintLayout) rootGroup;
            }
        }
    }
}
