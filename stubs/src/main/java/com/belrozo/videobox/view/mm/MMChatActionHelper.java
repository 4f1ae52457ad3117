package com.belrozo.videobox.view.mm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;

import us.zoom.proguard.ZmApplication;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MMChatActionHelper (not served): the
 * thread screen of a chat (the drafts list opens a thread draft in it on tablets; arguments
 * isGroup, groupId or buddyId, and threadId), which shows the thread's first message from the
 * messenger. The static methods are R8's names for its dialogs' button handlers (reached through
 * api2/DialogClickHandler and util/MessageDialogClickListener); the buttons only close their
 * dialog.
 */
public class MMChatActionHelper extends Fragment {
    public MMChatActionHelper() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        Bundle args = getArguments();
        ZoomMessenger messenger = ZmApplication.getInstance().getZoomMessenger();
        if (args != null && messenger != null) {
            ZoomMessage message = messenger.getThreadDataProvider().getMessagePtr(
                    args.getString(args.getBoolean("isGroup") ? "groupId" : "buddyId"), args.getString("threadId"));
            view.setText(message == null ? null : message.getBody());
        }
        return view;
    }

    public static void onPositiveClick(DialogInterface dialog, int which) {
    }

    public static void onNegativeClick(DialogInterface dialog, int which) {
    }

    /** A text menu row (copy, open link) of the thread's message text: the menu closes. */
    public static void onTextMenuItemClick(@Nullable MMChatActionHelper owner, @Nullable String text, @Nullable String link, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** A row of a message's menu in the thread: the menu closes. */
    public static void onMenuListItemClick(@Nullable MMChatActionHelper owner, @Nullable ArrayList<?> items, @Nullable MMMessageItem item, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
