package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.MultiMenuBar (not served): the
 * menu bar over several selected objects: one colour or many (colourful), and whether they are a
 * group (the value shows "Ungroup" or "Group", enabled when grouping is possible).
 */
public class MultiMenuBar extends CommonSimpleMenuBar {
    private boolean colorful;

    public MultiMenuBar(Context context) {
        super(context);
    }

    public void changeToColorful() {
        colorful = true;
        if (mIvColor != null) {
            mIvColor.setBaseDrawableWithResId(R.drawable.zm_wb_menubar_colorful);
        }
    }

    @Override
    public void setShowColor(int color) {
        colorful = false;
        super.setShowColor(color);
    }

    public boolean isColorful() {
        return colorful;
    }

    public void setGroupEnable(boolean enable) {
        TextView value = getContentView().findViewById(R.id.tvMenuValue);
        value.setEnabled(enable);
    }

    public void setGroupState(boolean grouped) {
        TextView value = getContentView().findViewById(R.id.tvMenuValue);
        value.setText(grouped ? R.string.zm_wb_menubar_ungroup : R.string.zm_wb_menubar_group);
    }
}
