package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.widget.view.ZMImageButton (not served): an image
 * button.
 */
public class ZMImageButton extends AppCompatImageButton {
    public ZMImageButton(Context context) {
        super(context);
    }

    public ZMImageButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
