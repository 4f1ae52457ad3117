package com.belrozo.annotate;

import android.widget.ImageView;

import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;

import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.ZDCUtil (not served): shows a user's
 * avatar in a row (the placeholder avatar, as the stand-in fetches no pictures).
 */
public final class ZDCUtil {
    private ZDCUtil() {
    }

    public static void loadAvatar(ImageView imageView, ZmWhiteboardShareUserItem item, int size) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.zm_ic_whiteboard_share_avatar_default);
        }
    }
}
