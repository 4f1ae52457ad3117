/*
 * Routes a dialog menu click to one of six handlers, chosen by kind. The owner, extra and item are
 * stored untyped and cast only at click time, so a mismatch shows up as a ClassCastException when
 * the user clicks, not at construction. Each handler gets the dialog and the clicked index.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.DialogInterface;

import com.belrozo.videobox.view.mm.MMChatActionHelper;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMRemindersFragment;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.util.ArrayList;

import us.zoom.proguard.MessageActionBase;
import us.zoom.uicommon.adapter.ZMMenuAdapter;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object item;

    public MessageDialogClickListener(Object owner, Object extra, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.item = item;
    }

    /**
     * This constructor takes the message item before the context and stores them in item and
     * extra. That layout fits kinds 1 and 2, which read item as the message and extra as the
     * Context.
     */
    public MessageDialogClickListener(MessageActionBase owner, MMMessageItem messageItem, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = messageItem;
        this.extra = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object item = this.item;
        Object extra = this.extra;
        Object owner = this.owner;
        // Each kind expects its own types in owner, extra and item. Reusing an instance with a
        // different kind gives casts that fail.
        switch (kind) {
            case 0:
                MessageActionHelper.onMenuListItemClick((MessageActionHelper) owner, (ArrayList) extra, (MMMessageItem) item, dialogInterface, which);
                return;
            case 1:
                MessageActionHelper.onMessageContextItemClick((MessageActionHelper) owner, (MMMessageItem) item, (Context) extra, dialogInterface, which);
                return;
            case 2:
                MMRemindersFragment.onReminderMenuItemClick((MMRemindersFragment) owner, (MMMessageItem) item, (Context) extra, dialogInterface, which);
                return;
            case 3:
                // Unlike the other kinds, kind 3 expects the menu adapter as owner and the
                // fragment as extra.
                MMSessionFilesFragment.onFileMenuItemClick((ZMMenuAdapter) owner, (MMSessionFilesFragment) extra, (MMZoomFile) item, dialogInterface, which);
                return;
            case 4:
                MMChatActionHelper.onTextMenuItemClick((MMChatActionHelper) owner, (String) extra, (String) item, dialogInterface, which);
                return;
            // Any kind other than 0 to 4 lands here, negative ones included.
            default:
                MMChatActionHelper.onMenuListItemClick((MMChatActionHelper) owner, (ArrayList) extra, (MMMessageItem) item, dialogInterface, which);
                return;
        }
    }
}
