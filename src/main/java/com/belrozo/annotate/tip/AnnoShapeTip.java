/*
 * A floating tip with line, rectangle and oval buttons for annotation shapes, in either a meeting
 * style or a whiteboard style. Static helpers show, find or dismiss one instance tagged with the
 * class name. show records the tool's name, an anchor view id and the whiteboard flag in the
 * fragment arguments. onCreateTip inflates the matching layout, styles and anchors the tip, posts
 * a tool-selected event only in meeting style, and marks the button for the annotation manager's
 * current tool. A click posts the chosen shape, marks the buttons again from the manager's tool,
 * then dismisses.
 */
package com.belrozo.annotate.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.EventBusManager;
import us.zoom.proguard.BaseTipDialog;
import us.zoom.proguard.ToolSelectEvent;
import us.zoom.proguard.UICommand;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class AnnoShapeTip extends BaseTipDialog implements View.OnClickListener {

    private static final String ARG_ANCHOR_ID = "ANCHORID";

    private static final String TOOLTYPE = "TOOL_TYPE";

    private static final String ARG_IS_WB = "ARG_IS_WB";

    private static final String TAG = "AnnoShapeTip";

    private View mLine;

    private View mRectangle;

    private View mOval;

    /**
     * Corner arc given to the tip in whiteboard style only.
     */
    private static final int DEFAULT_ARCSIZE = 50;

    /**
     * Shorthand for the meeting style, with the whiteboard flag false.
     */
    public static void show(FragmentManager fm, int anchorId, AnnoToolType selectedTool) {
        show(fm, anchorId, selectedTool, false);
    }

    public static void show(FragmentManager fm, int anchorId, AnnoToolType selectedTool, boolean isWb) {
        if (fm == null) {
            return;
        }
        // A second call while a tip with this tag is present is ignored, so the earlier arguments
        // stay in effect.
        if (isShown(fm)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(TOOLTYPE, selectedTool.toString());
        args.putInt(ARG_ANCHOR_ID, anchorId);
        args.putBoolean(ARG_IS_WB, isWb);
        AnnoShapeTip tip = new AnnoShapeTip();
        tip.setArguments(args);
        tip.show(fm, AnnoShapeTip.class.getName());
    }

    public static boolean dismiss(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        AnnoShapeTip tip = (AnnoShapeTip) fm.findFragmentByTag(AnnoShapeTip.class.getName());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Only checks that the tagged fragment exists in the manager.
     */
    public static boolean isShown(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        AnnoShapeTip tip = (AnnoShapeTip) fm.findFragmentByTag(AnnoShapeTip.class.getName());
        return tip != null;
    }

    private void onToolSelected(AnnoToolType type) {
        EventBusManager.getInstance().getEventBus().post(new ToolSelectEvent(new UICommand(ConfHelper.getUserId(), ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED), type));
    }

    private void resetPen() {
        mLine.setSelected(false);
        mRectangle.setSelected(false);
        mOval.setSelected(false);
    }

    /**
     * All three buttons are cleared first, so at most one is marked. Any type other than the three
     * auto shapes leaves all of them unmarked and announces nothing.
     */
    private void updateTip(AnnoToolType selectedType) {
        resetPen();

        if (selectedType == AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE) {
            mLine.setSelected(true);
            AnnoUtil.announceForAccessibilityCompat(mLine,
                    getResources().getString(R.string.zm_btn_autoLine) + getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else if (selectedType == AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE) {
            mRectangle.setSelected(true);
            AnnoUtil.announceForAccessibilityCompat(mLine,
                    getResources().getString(R.string.zm_btn_rectangle) + getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else if (selectedType == AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE) {
            mOval.setSelected(true);
            AnnoUtil.announceForAccessibilityCompat(mLine,
                    getResources().getString(R.string.zm_btn_oval) + getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
        }
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Unlike the pen tip, this tip is not built at all when arguments are missing.
        if (args == null) {
            return null;
        }
        // Both layouts must provide views with the btnLine, btnRectangle and btnOval ids, because
        // they are looked up and wired the same way whichever layout is inflated.
        boolean isWb = args.getBoolean(ARG_IS_WB, false);
        View root;
        if (isWb) {
            root = inflater.inflate(R.layout.zm_anno_wb_shape_tip, null);
        } else {
            root = inflater.inflate(R.layout.zm_anno_shape_tip, null);
        }
        mLine = root.findViewById(R.id.btnLine);
        mRectangle = root.findViewById(R.id.btnRectangle);
        mOval = root.findViewById(R.id.btnOval);
        mLine.setOnClickListener(this);
        mRectangle.setOnClickListener(this);
        mOval.setOnClickListener(this);

        ZMTip tip = new ZMTip(context);
        tip.addView(root);
        // Whiteboard style uses a white fill, a light border, rounded corners and forced margins.
        // Meeting style uses the sharing title colour with no border.
        if (isWb) {
            tip.a(4.0f, 0, 0, context.getResources().getColor(R.color.zm_v1_gray_1900));
            tip.setBorderColor(context.getResources().getColor(R.color.zm_v1_white_A100));
            tip.setBackgroundColor(getResources().getColor(R.color.zm_v1_white));
            tip.setCornerArcSize(DEFAULT_ARCSIZE);
            tip.setForceEnableMargin(true);
        } else {
            tip.setBackgroundColor(getResources().getColor(R.color.zm_sharing_title_bg));
            tip.setBorderColor(0);
        }

        String toolType = args.getString(TOOLTYPE);
        // A missing tool name becomes the none type.
        AnnoToolType type = toolType == null ? AnnoToolType.ANNO_TOOL_TYPE_NONE : AnnoToolType.valueOf(toolType);
        int anchorId = args.getInt(ARG_ANCHOR_ID, 0);
        // 0 is the default for a missing key, so only a positive id is looked up. With no activity
        // the tip returns before any event is posted or any button is marked.
        if (anchorId > 0) {
            if (getActivity() == null) {
                return tip;
            }
            View anchorView = getActivity().findViewById(anchorId);
            if (anchorView != null) {
                tip.a(anchorView, 3);
            }
        }
        // In whiteboard style no event is posted on open, so opening the tip does not change the
        // tool. The marks below come from the manager in either style.
        if (!isWb) {
            onToolSelected(type);
        }

        // If the manager has no instance, no button is marked.
        ZmAnnotationInstance inst = ZmAnnotationMgr.getInstance();
        if (inst == null) {
            return tip;
        }
        AnnoToolType curToolType = inst.getAnnoDataMgr().getCurToolType();
        updateTip(curToolType);
        return tip;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnLine) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_LINE);
        } else if (id == R.id.btnRectangle) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_RECTANGLE);
        } else if (id == R.id.btnOval) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_AUTO_ELLIPSE);
        }

        // The marks follow the manager's current tool. With no instance the tip stays open.
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        AnnoToolType curToolType = instance.getAnnoDataMgr().getCurToolType();
        updateTip(curToolType);
        dismiss();
    }
}
