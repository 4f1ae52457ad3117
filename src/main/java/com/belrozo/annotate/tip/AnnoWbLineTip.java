/*
 * Shows an anchored popup with four pen line widths, 2, 4, 8 and 12, and broadcasts the one the
 * user taps. The static show, isShown and dismiss methods locate the popup by the fragment tag
 * TAG. onCreateTip inflates the buttons and calls updateSelection with null, which reads the pen
 * width from the AnnotationSession to preselect a button. A tap is turned into its width and sent
 * as an ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED message through ZmEventCenter; updateSelection is then
 * called with the tapped view, which highlights it and dismisses the popup.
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

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseTipFragment;
import us.zoom.proguard.ZmConfHelper;
import us.zoom.proguard.ZmConfUIEvent;
import us.zoom.proguard.ZmConfUIMessage;
import us.zoom.proguard.ZmEventCenter;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class AnnoWbLineTip extends BaseTipFragment implements View.OnClickListener {

    private static final String TAG = "AnnoWbLineTip";

    /**
     * Buttons for widths 2, 4, 8 and 12; the same numbers are used both when matching the session
     * width and when building the click message.
     */
    private TextView mLine2;
    private TextView mLine4;
    private TextView mLine8;
    private TextView mLine12;

    private static final String ARG_ANCHOR_ID = "ANCHORID";
    private static final int DEFAULT_ARCSIZE = 50;

    /**
     * Adds a popup only when manager is non-null and none is registered under TAG; the anchor id
     * goes into the arguments for onCreateTip.
     */
    public static void show(@Nullable FragmentManager manager, int anchorId) {
        if (manager != null && !isShown(manager)) {
            AnnoWbLineTip dialog = new AnnoWbLineTip();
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
        AnnoWbLineTip shareTip = (AnnoWbLineTip) manager.findFragmentByTag(TAG);
        return (shareTip != null);
    }

    public static boolean dismiss(@Nullable FragmentManager manager) {
        if (manager == null) {
            return false;
        }
        AnnoWbLineTip shareTip = (AnnoWbLineTip) manager.findFragmentByTag(TAG);
        if (shareTip != null) {
            shareTip.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Returns null when the arguments bundle is missing. The selection is applied before
     * anchoring, so it is already in place even when the method returns early because no activity
     * is attached; anchoring happens only for a positive id whose view exists in the activity.
     */
    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater Inflater,
            @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }

        View view = View.inflate(getContext(), R.layout.zm_anno_line_tip, null);
        mLine2 = view.findViewById(R.id.line2Btn);
        mLine2.setOnClickListener(this);
        mLine4 = view.findViewById(R.id.line4Btn);
        mLine4.setOnClickListener(this);
        mLine8 = view.findViewById(R.id.line8Btn);
        mLine8.setOnClickListener(this);
        mLine12 = view.findViewById(R.id.line12Btn);
        mLine12.setOnClickListener(this);

        ZMTip tip = new ZMTip(context);

        tip.addView(view);
        tip.setShadow(4, 0, 0, context.getResources().getColor(R.color.zm_v1_gray_1900));


        tip.setBorderColor(context.getResources().getColor(R.color.zm_v1_white_A100));

        tip.setBackgroundColor(getResources().getColor(R.color.zm_v1_white));
        tip.setCornerArcSize(DEFAULT_ARCSIZE);
        tip.setForceEnableMargin(true);
        updateSelection(null);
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
        return tip;
    }

    /**
     * Works in two modes chosen by v. With null, v is derived from the session's pen line width: a
     * width of 8 selects mLine8, a width outside 2, 4, 8 and 12 leaves v null and changes nothing,
     * and a null session returns early. With a non-null v, which comes from a tap, the view is
     * highlighted and the popup is then dismissed.
     */
    private void updateSelection(View v) {
        boolean needDismiss = false;
        if (v == null) {
            AnnotationSession annotationSession = AnnoUtil.getAnnoSession();
            if (annotationSession == null) {
                ZMLog.i(TAG, "updateSelection annotationSession is null");
                return;
            }
            int lineWidth = annotationSession.getLineWidth(AnnoToolType.ANNO_TOOL_TYPE_PEN);
            if (2 == lineWidth) {
                v = mLine2;
            } else if (4 == lineWidth) {
                v = mLine4;
            } else if (8 == lineWidth) {
                v = mLine8;
            } else if (12 == lineWidth) {
                v = mLine12;
            }

        } else {
            needDismiss = true;
        }
        // Clears all four buttons before marking v, so at most one stays selected.
        if (v != null) {
            mLine2.setSelected(false);
            mLine4.setSelected(false);
            mLine8.setSelected(false);
            mLine12.setSelected(false);
            v.setSelected(true);
        }

        if (needDismiss) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for a view that matches no button, which suppresses the message below.
        int lineWidth = 0;
        if (v == mLine2) {
            lineWidth = 2;
        } else if (v == mLine4) {
            lineWidth = 4;
        } else if (v == mLine8) {
            lineWidth = 8;
        } else if (v == mLine12) {
            lineWidth = 12;
        }
        if (lineWidth != 0) {
            // The width is carried as the message payload; for example, tapping mLine12 sends 12.
            ZmEventCenter
                    .getInstance()
                    .getSender()
                    .send(new ZmConfUIMessage(new ZmConfUIEvent(
                            ZmConfHelper.getInstance(),
                            ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED), lineWidth));
        }
        // Runs even when no message was sent, so any tapped view is highlighted and the popup
        // closes.
        updateSelection(v);
    }
}
