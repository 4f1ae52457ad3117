/*
 * An edit text that keeps the caret at the end of its content: each selection change is first
 * passed to the superclass and then replaced by a collapsed selection at the text length.
 */
package com.belrozo.annotate.share.selectcontact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SelectEndEditText extends AppCompatEditText {
    public SelectEndEditText(Context context) {
        super(context, null);
    }

    public SelectEndEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectEndEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("UnsafeSetSelection")
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // getText() may return null, and in that case the reset is skipped.
        CharSequence text = getText();

        // Keep the cursor pinned to the end of the text.
        if (text != null) {
            // For the text "abc", a drag that selects 0 to 2 collapses to 3..3, so a range in the
            // middle is never kept.
            setSelection(text.length());
        }
    }
}
