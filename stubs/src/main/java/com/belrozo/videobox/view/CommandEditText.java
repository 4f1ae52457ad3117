package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import us.zoom.proguard.ChatOption;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.NavContext;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.CommandEditText (not served): the chat
 * input that takes commands; a subclass says which chat it serves (its navigation, messenger and
 * chat options).
 */
public abstract class CommandEditText extends AppCompatEditText {

    public CommandEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommandEditText(Context context) {
        super(context);
    }

    @Nullable
    public abstract NavContext getNavContext();

    @Nullable
    public abstract MessengerInstance getMessengerInst();

    @Nullable
    public abstract ChatOption getChatOption();
}
