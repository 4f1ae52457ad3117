/*
 * Forwards each dialog click, with the dialog and the clicked index, to
 * MessageActionHelper.onConfirmClick.
 */
package com.belrozo.videobox.util;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MessageActionHelper.onConfirmClick(dialogInterface, which);
    }
}
