/*
 * A floating tip with pen and highlighter buttons for annotation. The static helpers find, show or
 * dismiss one instance, using the class name as the fragment tag, and show refuses to add a second
 * one. The chosen tool's name and an anchor view id travel in the fragment arguments. onCreateTip
 * rebuilds the tool type, anchors the tip, posts a tool-selected event on the event bus and marks
 * the matching button. A click posts its tool, reads the current tool back from the annotation
 * manager to refresh the marks, then dismisses.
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

public class AnnoPenTip extends BaseTipDialog implements View.OnClickListener {

    private static final String ARG_ANCHOR_ID = "ANCHORID";

    private static final String TOOLTYPE = "TOOL_TYPE";

    private static final String TAG = "AnnoPenTip";

    private View mPenBtn;

    private View mHighLightBtn;

    /**
     * Returns true only when a tip with this class's tag was found and dismissed; a null manager
     * or a missing tip gives false.
     */
    public static boolean dismiss(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        AnnoPenTip tip = (AnnoPenTip) fm.findFragmentByTag(AnnoPenTip.class.getName());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The only test is whether the tagged fragment is present; whether it is visible on screen is
     * not checked.
     */
    public static boolean isShown(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        AnnoPenTip tip = (AnnoPenTip) fm.findFragmentByTag(AnnoPenTip.class.getName());
        return tip != null;
    }

    /**
     * The tool is stored in its string form and parsed back with valueOf in onCreateTip, so the
     * two forms must round-trip.
     */
    public static void show(FragmentManager fm, int anchorId, AnnoToolType selectedTool) {
        if (fm == null) {
            return;
        }
        if (isShown(fm)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(TOOLTYPE, selectedTool.toString());
        args.putInt(ARG_ANCHOR_ID, anchorId);
        AnnoPenTip tip = new AnnoPenTip();
        tip.setArguments(args);
        tip.show(fm, AnnoPenTip.class.getName());
    }

    private void resetPen() {
        mPenBtn.setSelected(false);
        mHighLightBtn.setSelected(false);
    }

    /**
     * Both buttons are cleared first, so at most one is marked. Flat pen and pen share the pen
     * button. Any other type leaves both unmarked and announces nothing. The announcement is the
     * button label followed by the selected suffix.
     */
    private void updateTip(AnnoToolType selectedType) {
        resetPen();
        if (selectedType == AnnoToolType.ANNO_TOOL_TYPE_MULTI_FLAT_PEN
                || selectedType == AnnoToolType.ANNO_TOOL_TYPE_PEN) {
            mPenBtn.setSelected(true);
            AnnoUtil.announceForAccessibilityCompat(mPenBtn,
                    getResources().getString(R.string.zm_btn_pen) + getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
        } else if (selectedType == AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER) {
            mHighLightBtn.setSelected(true);
            AnnoUtil.announceForAccessibilityCompat(mHighLightBtn,
                    getResources().getString(R.string.zm_btn_highlight) + getResources().getString(R.string.zm_accessibility_icon_item_selected_19247));
        }
    }

    /**
     * The event carries the local user id and the tool-selected command type along with the tool.
     */
    private void onToolSelected(AnnoToolType type) {
        EventBusManager.getInstance().getEventBus().post(new ToolSelectEvent(new UICommand(ConfHelper.getUserId(), ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED), type));
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_anno_pen_tip, null);
        mPenBtn = root.findViewById(R.id.btnPen);
        mHighLightBtn = root.findViewById(R.id.btnHighlight);
        mPenBtn.setOnClickListener(this);
        mHighLightBtn.setOnClickListener(this);
        Bundle args = getArguments();

        ZMTip tip = new ZMTip(context);
        tip.addView(root);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_sharing_title_bg));
        tip.setBorderColor(0);
        // Without arguments the tip is shown unanchored, and no event is posted and no button is
        // marked.
        if (args != null) {
            String toolType = args.getString(TOOLTYPE);
            AnnoToolType type;
            // A missing tool name falls back to the none type, which marks no button.
            if (toolType == null) {
                type = AnnoToolType.ANNO_TOOL_TYPE_NONE;
            } else {
                type = AnnoToolType.valueOf(toolType);
            }
            int anchorId = args.getInt(ARG_ANCHOR_ID, 0);
            // 0 is the default for a missing key, so only a positive id is looked up. With no
            // activity the tip returns early, before the event is posted and the button is marked.
            if (anchorId > 0) {
                if (getActivity() == null) {
                    return tip;
                }
                View anchorView = getActivity().findViewById(anchorId);
                if (anchorView != null) {
                    tip.a(anchorView, 3);
                }
            }
            onToolSelected(type);
            updateTip(type);
        }
        return tip;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPen) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_PEN);
        } else if (id == R.id.btnHighlight) {
            onToolSelected(AnnoToolType.ANNO_TOOL_TYPE_HIGHLIGHTER);
        }

        // The marks follow the manager's current tool rather than the clicked button. If the
        // manager has no instance, the tip stays open.
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        AnnoToolType curToolType = instance.getAnnoDataMgr().getCurToolType();
        updateTip(curToolType);
        dismiss();
    }
}
