/*
 * Binds the shared command edit text to IM chat: each override returns the IM singleton for
 * navigation context, messenger instance or chat options. Code in CommandEditText that calls these
 * getters therefore acts on IM chat, and the constructors only pass through to the base class.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import us.zoom.proguard.ChatOption;
import us.zoom.proguard.IMChatOption;
import us.zoom.proguard.IMMessengerHolder;
import us.zoom.proguard.IMNavContext;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.NavContext;

public class IMCommandEditText extends CommandEditText {

    public IMCommandEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IMCommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMCommandEditText(Context context) {
        super(context);
    }


    @Nullable
    @Override
    public NavContext getNavContext() {
        return IMNavContext.getInstance();
    }

    @Nullable
    @Override
    public MessengerInstance getMessengerInst() {
        return IMMessengerHolder.getInstance();
    }

    @Nullable
    @Override
    public ChatOption getChatOption() {
        return IMChatOption.getInstance();
    }

}
