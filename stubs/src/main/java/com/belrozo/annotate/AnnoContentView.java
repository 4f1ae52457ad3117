package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoContentView (not served): the whiteboard view that
 * shows what was drawn (a plain view here: the stand-in engine draws nothing).
 */
public class AnnoContentView extends View {
    public AnnoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
