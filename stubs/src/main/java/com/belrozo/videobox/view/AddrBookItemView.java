package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import us.zoom.proguard.MessengerInstance;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.AddrBookItemView (not served): a row of
 * the address book, inflated from the given layout: avatar, name, description and status.
 */
public class AddrBookItemView extends LinearLayout {
    protected AvatarView avatarView;
    protected TextView screenNameView;
    protected TextView descriptionView;
    protected TextView statusView;
    @Nullable
    protected final MessengerInstance messengerInst;

    public AddrBookItemView(Context context, @Nullable AttributeSet attrs, @LayoutRes int layout, @Nullable MessengerInstance inst) {
        super(context, attrs);
        this.messengerInst = inst;
        init(layout);
    }

    public AddrBookItemView(Context context, @LayoutRes int layout, @Nullable MessengerInstance inst) {
        this(context, null, layout, inst);
    }

    private void init(@LayoutRes int layout) {
        inflate(getContext(), layout, this);
        avatarView = findViewById(R.id.avatarView);
        screenNameView = findViewById(R.id.txtScreenName);
        descriptionView = findViewById(R.id.txtCustomMessage);
        statusView = findViewById(R.id.txtStatus);
    }

    public TextView getScreenNameView() {
        return screenNameView;
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }
}
