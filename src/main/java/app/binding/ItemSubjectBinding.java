/*
 * Collects views from three different layouts into one set of fields, tagging each binding with a
 * variant number. bindSubject and bindCard use the general constructor with variants 1 and 2, and
 * bindStatus uses the second constructor, which fixes variant 3. Each bind method receives an
 * already-inflated root and resolves required children in order, throwing with the ID of the first
 * one missing. Field names fit only some variants, since the same field holds different views
 * depending on the method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zentatra.medace.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSubjectBinding implements ViewBinding {
    // Identifies which layout this binding was created from
    public final int variant;
    public final ConstraintLayout rootLayout;

    /**
     * Holds the root itself in variant 1, the study card in variant 2, and the view-status icon in
     * variant 3.
     */
    public final View divider;

    /**
     * Holds the logo in variant 1, the root in variant 2, and the plain divider view in variant 3.
     */
    public final View accentView;
    
    /**
     * Holds ivTPSelection in variant 1, the icon in variant 2, and the create-status icon in
     * variant 3.
     */
    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public ItemSubjectBinding(ConstraintLayout constraintLayout, View view, View view2,
                               ImageView imageView, TextView textView, TextView textView2, int variant) {
        this.variant = variant;
        this.rootLayout = constraintLayout;
        this.divider = view;
        this.accentView = view2;
        this.iconView = imageView;
        this.subtitleView = textView;
        this.titleView = textView2;
    }

    /**
     * Parameter names do not match the fields they fill: the first image goes to iconView, the
     * second to divider, and the untyped view to accentView; bindStatus relies on this mapping.
     */
    public ItemSubjectBinding(ConstraintLayout view, ImageView divider, ImageView imageView,
                               View textView, TextView textView2, TextView textView3) {
        this.variant = 3;
        this.rootLayout = view;
        this.iconView = divider;
        this.divider = imageView;
        this.accentView = textView;
        this.subtitleView = textView2;
        this.titleView = textView3;
    }

    /** The count label of a library card (subtitleView). */
    public TextView getTvCount() {
        return subtitleView;
    }

    @Override
    public final View getRoot() {
        // With only a default branch, every variant returns rootLayout unchanged.
        int variant = this.variant;
        ConstraintLayout view = this.rootLayout;
        switch (variant) {
            default:
                return view;
        }
    }

    public static ItemSubjectBinding bindSubject(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than a missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.iv_logo;

        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (shapeableImageView != null) {
            id = R.id.ivTPSelection;
            ImageView ivTPSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTPSelection != null) {
                id = R.id.tvCurrently;
                TextView tvCurrently = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCurrently != null) {
                    id = R.id.tvSubjectName;
                    TextView tvSubjectName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSubjectName != null) {
                        // The root is passed twice, filling both rootLayout and divider.
                        return new ItemSubjectBinding(constraintLayout, constraintLayout,
                                shapeableImageView, ivTPSelection, tvCurrently, tvSubjectName, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

    /**
     * Requires the card_study_item card first; the root is cast only after that succeeds, and it
     * ends up in both rootLayout and accentView.
     */
    public static ItemSubjectBinding bindCard(View rootView) {
        int id = R.id.card_study_item;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView != null) {
                id = R.id.tv_item_sub_title;
                TextView tvItemSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvItemSubTitle != null) {
                    id = R.id.tv_item_title;
                    TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvItemTitle != null) {
                        return new ItemSubjectBinding(constraintLayout, cardView, constraintLayout,
                                shapeableImageView, tvItemSubTitle, tvItemTitle, 2);
                    }
                }
            }
        }
        // Example: with the card and icon found but tv_item_sub_title missing, id is left at that
        // ID, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources().getResourceName(id)));
    }

    /**
     * Needs five children and casts the root only when building the result; the create and view
     * tags fill subtitleView and titleView, so getTvCount returns the create tag for this variant.
     */
    public static ItemSubjectBinding bindStatus(View rootView) {
        int id = R.id.iv_create_study_plan_status;
        ImageView ivCreateStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCreateStatus != null) {
            id = R.id.iv_view_study_plan_status;
            ImageView ivViewStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivViewStatus != null) {
                id = R.id.study_plan_divider;
                View studyPlanDivider = ViewBindings.findChildViewById(rootView, id);
                if (studyPlanDivider != null) {
                    id = R.id.tv_create_tag;
                    TextView tvCreateTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCreateTag != null) {
                        id = R.id.tv_view_tag;
                        TextView tvViewTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvViewTag != null) {
                            return new ItemSubjectBinding((ConstraintLayout) rootView, ivCreateStatus,
                                    ivViewStatus, studyPlanDivider, tvCreateTag, tvViewTag);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources().getResourceName(id)));
    }
}
