package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import us.zoom.proguard.ActivityUtils;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.IMView (not served): the chat home view.
 * a is R8's name for a link's click handler (com/jalvario/styles/StyleClickListener): it opens the
 * link.
 */
public class IMView extends FrameLayout {
    public IMView(Context context) {
        super(context);
    }

    public IMView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(IMView view, Context context, String url, View clicked) {
        ActivityUtils.openUrl(context, url);
    }
}
