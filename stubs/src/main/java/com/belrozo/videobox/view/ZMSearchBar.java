package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.ZMSearchBar (not served): a search field
 * that opens the search screen when tapped, shown as its hint text.
 */
public class ZMSearchBar extends TextView {
    public ZMSearchBar(Context context) {
        super(context);
    }

    public ZMSearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMSearchBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
