/*
 * Shows a small anchored popup with five color swatches for whiteboard annotation and applies the
 * one the user taps. The static show, isShown and dismiss methods find the popup through the
 * fragment tag TAG, and show adds a new instance only when none is found under that tag.
 * onCreateTip inflates the swatch layout, binds the five TextView fields and routes their clicks
 * to this fragment, then updateSelection marks the swatch whose palette color equals the current
 * tool color. onClick maps the tapped swatch to palette index 0 to 4 of the AnnotationSession,
 * passes that color to AnnoUtil.setColor and closes the popup. The swatch fields are set only in
 * onCreateTip, so updateSelection and setColorSelected depend on it having run first.
 */
package com.belrozo.annotate.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseTipFragment;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class AnnoWbColorTip extends BaseTipFragment implements View.OnClickListener {

    private static final String TAG = "AnnoWbColorTip";
    /**
     * Bundle key for the resource id of the view the popup anchors to; onCreateTip reads it back
     * with 0 as the default.
     */
    private static final String ARG_ANCHOR_ID = "ANCHORID";

    private static final int DEFAULT_ARCSIZE = 50;

    /**
     * Swatches in palette order: black, red, yellow, green and blue correspond to
     * AnnotationSession.getColorByIndex 0 through 4 in both updateSelection and onClick.
     */
    private TextView mBlackColor;
    private TextView mRedColor;
    private TextView mYellowColor;
    private TextView mGreenColor;
    private TextView mBlueColor;


    /**
     * Does nothing when manager is null or a popup already exists under TAG, so repeated calls
     * don't stack copies; the anchor id travels in the arguments bundle so onCreateTip can read
     * it.
     */
    public static void show(@Nullable FragmentManager manager, int anchorId) {
        if (manager != null && !isShown(manager)) {
            AnnoWbColorTip dialog = new AnnoWbColorTip();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_ANCHOR_ID, anchorId);
            dialog.setArguments(bundle);
            dialog.show(manager, TAG);
        }
    }

    public static boolean isShown(@Nullable FragmentManager manager) {
        if (manager == null) {
            return false;
        }
        AnnoWbColorTip shareTip = (AnnoWbColorTip) manager.findFragmentByTag(TAG);
        return (shareTip != null);
    }

    /**
     * Returns true only when a popup under TAG was found and asked to dismiss; returns false for a
     * null manager or when none is shown.
     */
    public static boolean dismiss(@Nullable FragmentManager manager) {
        if (manager == null) {
            return false;
        }
        AnnoWbColorTip shareTip = (AnnoWbColorTip) manager.findFragmentByTag(TAG);
        if (shareTip != null) {
            shareTip.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Returns null when no arguments bundle is set. Otherwise it wraps the swatches in a ZMTip and
     * anchors it when the saved id is positive and the attached activity has that view; with an id
     * of 0, no activity, or no matching view, the tip is returned unanchored.
     */
    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater Inflater,
            @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }

        View view = View.inflate(getContext(), R.layout.zm_anno_color_tip, null);
        mBlackColor = (TextView) view.findViewById(R.id.id_wb_black_color_tip);
        mRedColor = (TextView) view.findViewById(R.id.id_wb_red_color_tip);
        mYellowColor = (TextView) view.findViewById(R.id.id_wb_yellow_color_tip);
        mGreenColor = (TextView) view.findViewById(R.id.id_wb_green_color_tip);
        mBlueColor = (TextView) view.findViewById(R.id.id_wb_blue_color_tip);

        mBlackColor.setOnClickListener(this);
        mRedColor.setOnClickListener(this);
        mYellowColor.setOnClickListener(this);
        mGreenColor.setOnClickListener(this);
        mBlueColor.setOnClickListener(this);

        ZMTip tip = new ZMTip(context);

        tip.addView(view);
        tip.setShadow(4, 0, 0, context.getResources().getColor(R.color.zm_v1_gray_1900));

        tip.setBorderColor(context.getResources().getColor(R.color.zm_v1_white_A100));

        tip.setBackgroundColor(getResources().getColor(R.color.zm_v1_white));
        tip.setCornerArcSize(DEFAULT_ARCSIZE);
        tip.setForceEnableMargin(true);

        int anchorId = bundle.getInt(ARG_ANCHOR_ID, 0);
        if (anchorId > 0) {
            if (getActivity() == null) {
                return tip;
            }
            View target = getActivity().findViewById(anchorId);
            if (target != null) {
                tip.setAnchor(target, 3);
            }
        }

        // Runs after the five fields are bound, since setColorSelected touches each of them.
        updateSelection();

        return tip;
    }

    /**
     * Compares the current tool color from the annotation data manager with palette entries 0 to 4
     * in turn and selects the first swatch that matches; for example, a color equal to
     * getColorByIndex(2) selects the yellow swatch. A color that matches no entry falls back to
     * black. With no session or no ZmAnnotationInstance it returns before touching any swatch, so
     * the swatches keep their inflated state.
     */
    private void updateSelection() {
        AnnotationSession annotationSession = AnnoUtil.getAnnoSession();
        if (annotationSession == null) {
            ZMLog.i(TAG, "updateSelection annotationSession is null");
            return;
        }
        TextView currentToolTextView = null;
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        int currentColor = instance.getAnnoDataMgr().getCurToolColor();
        if (currentColor == annotationSession.getColorByIndex(0)) {
            currentToolTextView = mBlackColor;
        } else if (currentColor == annotationSession.getColorByIndex(1)) {
            currentToolTextView = mRedColor;
        } else if (currentColor == annotationSession.getColorByIndex(2)) {
            currentToolTextView = mYellowColor;
        } else if (currentColor == annotationSession.getColorByIndex(3)) {
            currentToolTextView = mGreenColor;
        } else if (currentColor == annotationSession.getColorByIndex(4)) {
            currentToolTextView = mBlueColor;
        }
        setColorSelected(false, currentToolTextView == null ? mBlackColor : currentToolTextView);

    }

    /**
     * Highlights the tapped swatch first, so even when the session is null and the method returns
     * early, the swatch shows as selected and the popup stays open. A view that matches no field
     * keeps the index-0 color assigned as the default.
     */
    @Override
    public void onClick(View v) {
        setColorSelected(false, v);
        AnnotationSession annotationSession = AnnoUtil.getAnnoSession();
        if (annotationSession == null) {
            ZMLog.i(TAG, "onClick annotationSession is null");
            return;
        }
        int color = annotationSession.getColorByIndex(0);
        if (v == mBlackColor) {
            color = annotationSession.getColorByIndex(0);
        } else if (v == mRedColor) {
            color = annotationSession.getColorByIndex(1);
        } else if (v == mYellowColor) {
            color = annotationSession.getColorByIndex(2);
        } else if (v == mGreenColor) {
            color = annotationSession.getColorByIndex(3);
        } else if (v == mBlueColor) {
            color = annotationSession.getColorByIndex(4);
        }
        AnnoUtil.setColor(color);
        dismiss();
    }

    /**
     * Sets every swatch to hover, then sets v to selected; both callers pass false, so exactly one
     * swatch ends up selected, or none when v is null.
     */
    private void setColorSelected(boolean hover, View v) {
        mBlackColor.setSelected(hover);
        mRedColor.setSelected(hover);
        mYellowColor.setSelected(hover);
        mGreenColor.setSelected(hover);
        mBlueColor.setSelected(hover);
        if (v != null) {
            v.setSelected(true);
        }
    }
}
