/*
 * Wires the colour and delete buttons of the bar's layout to onClick: delete goes to the listener,
 * and the colour button opens a colour popup that is built once and reused, placed at showLocX and
 * showLocY from the last showAtLocation with no gravity. Picking a colour sets showColor and the
 * icon, passes the colour to AnnoUtil.setColor and closes the popup. Each colour list pairs an
 * ARGB value, used as both value and icon, with its label string.
 */
package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.popup.icon.ShapeIconView;
import com.belrozo.annotate.popup.menupopup.CommonPopupModel;
import com.belrozo.annotate.popup.menupopup.MenuListPopup;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.CommonSimpleMenuBar (not
 * served): a menu bar with a colour button (mIvColor, which opens the colour popup; the colour
 * chosen becomes the tool's), a value and a delete button (to the listener).
 */
public abstract class CommonSimpleMenuBar extends BaseMenuBar implements View.OnClickListener {
    private static final int[][] COLORS = {
            {Color.BLACK, R.string.zm_wb_menubar_color_black},
            {0xFFE02828, R.string.zm_wb_menubar_color_red},
            {0xFFFF8A00, R.string.zm_wb_menubar_color_orange},
            {0xFF23A942, R.string.zm_wb_menubar_color_green},
            {0xFF0E72ED, R.string.zm_wb_menubar_color_blue},
            {0xFF8E4EC6, R.string.zm_wb_menubar_color_purple},
    };
    private static final int[][] SHADOW_COLORS = {
            {Color.BLACK, R.string.zm_wb_menubar_color_none},
            {0xFFFFF176, R.string.zm_wb_menubar_color_yellow},
            {0xFFA5D6A7, R.string.zm_wb_menubar_color_green},
            {0xFF81D4FA, R.string.zm_wb_menubar_color_blue},
            {0xFFF8BBD0, R.string.zm_wb_menubar_color_pink},
    };

    @Nullable
    protected ShapeIconView mIvColor;
    @Nullable
    protected MenuListPopup mColorPopup;
    private int showColor = Color.BLACK;

    public CommonSimpleMenuBar(Context context) {
        super(context);
        View content = getContentView();
        mIvColor = content.findViewById(R.id.ivColor);
        if (mIvColor != null) {
            mIvColor.setOnClickListener(this);
        }
        View delete = content.findViewById(R.id.ivDelete);
        if (delete != null) {
            delete.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_wb_menubar_simple;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivDelete) {
            if (mListener != null) {
                mListener.onDeleteClick();
            }
        } else if (v == mIvColor) {
            showColorPopup(v.getContext(), v, getColorPopupShowColor());
        }
    }

    public int getColorPopupSpanCount() {
        return 6;
    }

    public List<CommonPopupModel> getColorLists() {
        return models(COLORS);
    }

    public List<CommonPopupModel> getShadowColorLists() {
        return models(SHADOW_COLORS);
    }

    private static List<CommonPopupModel> models(int[][] colors) {
        List<CommonPopupModel> list = new ArrayList<>();
        for (int[] c : colors) {
            list.add(new CommonPopupModel(c[0], c[0], c[1]));
        }
        return list;
    }

    public int getColorPopupShowColor() {
        return showColor;
    }

    @DrawableRes
    public int getColorBgDrawable() {
        return R.drawable.zm_wb_menubar_color;
    }

    public void setShowColor(int color) {
        showColor = color;
        if (mIvColor != null) {
            mIvColor.setShowColorForSpecialDrawable(color, getColorBgDrawable());
        }
    }

    /** Shows the colour on the icon and marks it in the popup. */
    public void setShowColor(@Nullable MenuListPopup popup, @Nullable ShapeIconView view, int color) {
        if (view != null) {
            view.setShowColor(color);
        }
        if (popup != null) {
            popup.setSelectedValue(color);
        }
    }

    public void onColorPopupSelected(int color) {
        setShowColor(color);
        AnnoUtil.setColor(color);
        if (mColorPopup != null) {
            mColorPopup.dismiss();
        }
    }

    public void showColorPopup(Context context, View anchor, int color) {
        if (mColorPopup == null) {
            mColorPopup = new MenuListPopup(context, getColorPopupSpanCount()) {
                @Override
                public boolean isColorItem() {
                    return true;
                }
            };
            mColorPopup.setData(getColorLists());
            mColorPopup.setListener((value, show) -> onColorPopupSelected(value));
        }
        mColorPopup.setSelectedValue(color);
        mColorPopup.showMenubarPopup(anchor, showLocX, showLocY);
    }
}
