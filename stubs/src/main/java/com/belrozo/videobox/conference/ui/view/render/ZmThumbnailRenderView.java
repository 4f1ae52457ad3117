package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.video.ThumbnailRenderView;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView
 * (not served): the thumbnail of the meeting screen's bottom container, the ThumbnailRenderView of
 * the conference UI.
 */
public class ZmThumbnailRenderView extends ThumbnailRenderView {

    public ZmThumbnailRenderView(@NonNull Context context) {
        super(context);
    }

    public ZmThumbnailRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
