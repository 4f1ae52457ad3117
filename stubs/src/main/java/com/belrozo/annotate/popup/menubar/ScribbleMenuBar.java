package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.ScribbleMenuBar (not served):
 * the menu bar over a pen stroke: its colour and its thickness.
 */
public class ScribbleMenuBar extends CommonSimpleMenuBar {
    private int thickness;

    public ScribbleMenuBar(Context context) {
        super(context);
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        TextView value = getContentView().findViewById(R.id.tvMenuValue);
        value.setText(String.valueOf(thickness));
    }

    public int getThickness() {
        return thickness;
    }
}
