package com.belrozo.videobox.view.btrecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.btrecycle.ToolbarRecycleButton (not
 * served): a button of the meeting toolbar's overflow list.
 */
public class ToolbarRecycleButton extends TextView {
    public ToolbarRecycleButton(Context context) {
        super(context);
    }

    public ToolbarRecycleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
