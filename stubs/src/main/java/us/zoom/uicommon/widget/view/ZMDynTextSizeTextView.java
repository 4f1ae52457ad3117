package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMDynTextSizeTextView (not served): a
 * title text view (the SDK shrinks its text to fit; here it is a plain text view).
 */
public class ZMDynTextSizeTextView extends AppCompatTextView {
    public ZMDynTextSizeTextView(Context context) {
        super(context);
    }

    public ZMDynTextSizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
