package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.pages.PagesDialog;
import com.belrozo.annotate.popup.pages.PagesPopup;
import com.belrozo.annotate.tip.AnnoPenTip;
import com.belrozo.annotate.tip.AnnoShapeTip;
import com.belrozo.annotate.tip.AnnoWbColorTip;
import com.belrozo.annotate.tip.AnnoWbLineTip;

import us.zoom.proguard.ActivityUtils;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardToolbar (not
 * served): the whiteboard's tool bar. Select makes the picker the tool; pen, shape, colour and line
 * open their tips over their buttons; pages opens the page list (a popup on tablets, a dialog on
 * phones).
 */
public class ZmCloudWhiteBoardToolbar extends LinearLayout implements View.OnClickListener {
    @Nullable
    private PagesPopup pagesPopup;

    public ZmCloudWhiteBoardToolbar(Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.zm_whiteboard_toolbar, this);
        for (int id : new int[]{R.id.wbToolSelect, R.id.wbToolPen, R.id.wbToolShape, R.id.wbToolColor,
                R.id.wbToolLine, R.id.wbToolPages}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** Makes the picker the tool, as after a text box was left empty. */
    public void switchToSelectMode() {
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (controller != null) {
            controller.setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
        }
        AnnoDataMgr data = AnnoUtil.getAnnoDataMgr();
        if (data != null) {
            data.setCurToolType(AnnoToolType.ANNO_TOOL_TYPE_PICKER);
        }
        findViewById(R.id.wbToolSelect).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        AnnoDataMgr data = AnnoUtil.getAnnoDataMgr();
        AnnoToolType tool = data == null ? AnnoToolType.ANNO_TOOL_TYPE_NONE : data.getCurToolType();
        findViewById(R.id.wbToolSelect).setSelected(false);
        int id = v.getId();
        if (id == R.id.wbToolSelect) {
            switchToSelectMode();
        } else if (id == R.id.wbToolPen) {
            AnnoPenTip.show(activity.getSupportFragmentManager(), id, tool);
        } else if (id == R.id.wbToolShape) {
            AnnoShapeTip.show(activity.getSupportFragmentManager(), id, tool, true);
        } else if (id == R.id.wbToolColor) {
            AnnoWbColorTip.show(activity.getSupportFragmentManager(), id);
        } else if (id == R.id.wbToolLine) {
            AnnoWbLineTip.show(activity.getSupportFragmentManager(), id);
        } else if (id == R.id.wbToolPages) {
            if (AnnoUtil.isTablet(activity)) {
                if (pagesPopup == null) {
                    pagesPopup = new PagesPopup(activity);
                }
                pagesPopup.showAsDropDown(v, 0, 0, Gravity.NO_GRAVITY);
            } else {
                new PagesDialog().show(activity.getSupportFragmentManager());
            }
        }
    }
}
