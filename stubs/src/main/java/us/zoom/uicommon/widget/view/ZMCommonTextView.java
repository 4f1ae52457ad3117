package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMCommonTextView (not served): the
 * SDK's plain text view.
 */
public class ZMCommonTextView extends AppCompatTextView {
    public ZMCommonTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
