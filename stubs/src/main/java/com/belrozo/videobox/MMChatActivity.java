package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.proguard.ActivityLauncher;
import us.zoom.proguard.ZmApplication;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's chat screen com.belrozo.videobox.MMChatActivity (not served): the
 * chat named by the extras groupId (a group chat or channel) or buddyId (a person), titled with the
 * chat's name from the messenger; show opens it on a chat of the messenger, at a message (the extra
 * messageId).
 */
public class MMChatActivity extends ZMActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        String sessionId = getIntent().getBooleanExtra("isGroup", false)
                ? getIntent().getStringExtra("groupId") : getIntent().getStringExtra("buddyId");
        title.setText(chatName(sessionId));
        setContentView(title);
    }

    /** Opens the chat screen on the session, at the message when one is given. */
    public static void show(@NonNull Context context, @NonNull ZoomChatSession session, @Nullable String messageId) {
        ActivityLauncher.start(context, new Intent(context, MMChatActivity.class)
                .putExtra("isGroup", session.isGroup())
                .putExtra(session.isGroup() ? "groupId" : "buddyId", session.getSessionId())
                .putExtra("messageId", messageId));
    }

    /** The chat's name: the group's, or the person's, or the id when the messenger knows neither. */
    @Nullable
    static String chatName(@Nullable String sessionId) {
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        if (messenger == null) {
            return sessionId;
        }
        ZoomGroup group = messenger.getGroupById(sessionId);
        if (group != null) {
            return group.getGroupName();
        }
        return messenger.getBuddyWithJID(sessionId) != null ? messenger.getBuddyWithJID(sessionId).getScreenName() : sessionId;
    }
}
