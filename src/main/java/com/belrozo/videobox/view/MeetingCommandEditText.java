/*
 * Binds the shared command edit text to in-meeting chat: the three overrides return the meeting
 * singletons for navigation context, messenger instance and chat options. CommandEditText code
 * that reads them therefore works against meeting chat rather than IM, and the constructors only
 * pass through to the base class.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.msg.MeetingMessengerHolder;

import us.zoom.proguard.ChatOption;
import us.zoom.proguard.MeetingChatOption;
import us.zoom.proguard.MeetingNavContext;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.NavContext;

public class MeetingCommandEditText extends CommandEditText {

    public MeetingCommandEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MeetingCommandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeetingCommandEditText(Context context) {
        super(context);
    }


    @Nullable
    @Override
    public NavContext getNavContext() {
        return MeetingNavContext.getInstance();
    }

    @Nullable
    @Override
    public MessengerInstance getMessengerInst() {
        return MeetingMessengerHolder.getInstance();
    }

    @Nullable
    @Override
    public ChatOption getChatOption() {
        return MeetingChatOption.getInstance();
    }

}
