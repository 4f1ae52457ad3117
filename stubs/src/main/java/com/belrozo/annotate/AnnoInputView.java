package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoInputView (not served): the whiteboard view that
 * takes the touches that draw (a plain view here: the stand-in engine draws nothing).
 */
public class AnnoInputView extends View {
    public AnnoInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
