/*
 * Shows a menu choice as a drawable resource, a round 20dp swatch or a tinted drawable, and
 * records the colour and resource last set; setting a plain drawable clears the tint but keeps the
 * earlier colour. With no drawable, onDraw writes up to the first three characters of the content
 * description, centred, in white when selected and dark grey otherwise.
 */
package com.belrozo.annotate.popup.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.popup.icon.ShapeIconView (not served): the
 * icon of a menu bar or popup choice: a drawable, a colour swatch, or a drawable in a colour; with
 * no image it shows the start of its label.
 */
public class ShapeIconView extends AppCompatImageView {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int showColor = Color.TRANSPARENT;
    @DrawableRes
    private int drawableRes;

    public ShapeIconView(Context context) {
        this(context, null);
    }

    public ShapeIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(getResources().getDisplayMetrics().density * 12);
    }

    public void setBaseDrawableWithResId(@DrawableRes int res) {
        setImageTintList(null);
        drawableRes = res;
        setImageResource(res);
    }

    public void setShowDrawable(@DrawableRes int res) {
        setBaseDrawableWithResId(res);
    }

    public void setPressDrawableWithoutFillColor(@DrawableRes int res) {
        setBaseDrawableWithResId(res);
    }

    /** A round swatch of the colour. */
    public void setShowColor(int color) {
        showColor = color;
        drawableRes = 0;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        int size = (int) (getResources().getDisplayMetrics().density * 20);
        swatch.setSize(size, size);
        setImageTintList(null);
        setImageDrawable(swatch);
    }

    /** The drawable, painted in the colour. */
    public void setShowColorForSpecialDrawable(int color, @DrawableRes int res) {
        showColor = color;
        drawableRes = res;
        setImageResource(res);
        setImageTintList(ColorStateList.valueOf(color));
    }

    public int getShowColor() {
        return showColor;
    }

    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        if (getDrawable() == null && label != null && label.length() > 0) {
            labelPaint.setColor(isSelected() ? Color.WHITE : Color.DKGRAY);
            String text = label.length() > 3 ? label.subSequence(0, 3).toString() : label.toString();
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        }
    }
}
