package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

import us.zoom.proguard.MessengerInstance;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.ReactionLabelsView (not served): the
 * emoji reactions under a chat message. Without a messenger no message has reactions, so the row
 * stays hidden.
 */
public class ReactionLabelsView extends LinearLayout {
    public ReactionLabelsView(Context context) {
        super(context);
    }

    public ReactionLabelsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReactionLabelsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabels(@Nullable MMMessageItem item, @Nullable AbsMessageView.OnClickReactionLabelListener listener,
                          @Nullable MessengerInstance inst) {
        removeAllViews();
        setVisibility(GONE);
    }
}
