package com.belrozo.annotate.popup.menubar;

import android.content.Context;
import android.widget.TextView;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.menubar.ShapeMenuBar (not served): the
 * menu bar over a shape: its colour, outline and fill (the value shows the fill in percent), and
 * the drawables of the fill and outline colour choices.
 */
public class ShapeMenuBar extends CommonSimpleMenuBar {
    public static final int COLOR_FILL_SHADOW = R.drawable.zm_wb_menubar_fill_shadow;
    public static final int COLOR_OUTLINE_SHADOW = R.drawable.zm_wb_menubar_outline_shadow;
    public static final int COLOR_OUTLONE_DRAWABLE = R.drawable.zm_wb_menubar_outline;

    private int shapeType;
    private int outlineColor;
    private int fillAlpha;
    private boolean canType;

    public ShapeMenuBar(Context context) {
        super(context);
    }

    public void initShapeMenuData(int shapeType, int shapeColor, int outlineColor, int fillAlpha, boolean canType) {
        this.shapeType = shapeType;
        this.outlineColor = outlineColor;
        this.fillAlpha = fillAlpha;
        this.canType = canType;
        setShowColor(shapeColor);
        TextView value = getContentView().findViewById(R.id.tvMenuValue);
        value.setText(fillAlpha * 100 / 255 + "%");
    }

    public int getShapeType() {
        return shapeType;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public boolean isCanType() {
        return canType;
    }
}
