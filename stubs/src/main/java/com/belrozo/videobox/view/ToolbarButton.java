package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.ToolbarButton (not served): a toolbar
 * button, an icon over its label; the icon is drawn at the size the toolbar gives.
 */
public class ToolbarButton extends AppCompatTextView {
    private int iconSize;

    public ToolbarButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    public void setImageResource(@DrawableRes int resId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), resId);
        if (icon != null) {
            int size = iconSize > 0 ? iconSize / 2 : icon.getIntrinsicWidth();
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawablesRelative(null, icon, null, null);
    }
}
