/*
 * Dialog click listener that sends a click on one message item to MessageActionHelper. Kind 0
 * calls the dialog handler; every other kind calls the alert handler. Each handler gets the owner,
 * the item, the dialog and the clicked index.
 */
package com.belrozo.videobox.util;

import android.content.DialogInterface;

import com.belrozo.videobox.view.mm.MMMessageItem;

public final class MessageItemClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MessageActionHelper owner;
    public final MMMessageItem item;

    public MessageItemClickListener(MessageActionHelper messageActionHelper, MMMessageItem messageItem, int kind) {
        this.kind = kind;
        this.owner = messageActionHelper;
        this.item = messageItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        MMMessageItem messageItem = this.item;
        MessageActionHelper messageActionHelper = this.owner;
        switch (kind) {
            case 0:
                MessageActionHelper.handleMessageDialogClick(messageActionHelper, messageItem, dialogInterface, which);
                return;
            // Any kind other than 0 goes here, so an unexpected kind still handles the click as an
            // alert.
            default:
                MessageActionHelper.handleMessageAlertClick(messageActionHelper, messageItem, dialogInterface, which);
                return;
        }
    }
}
