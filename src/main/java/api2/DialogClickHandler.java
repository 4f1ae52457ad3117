/*
 * Routes a dialog click to one of many static handlers, chosen by the index fixed at construction,
 * and passes on the dialog and the clicked button or item unchanged. Index 0 ends the process
 * instead of calling a handler. Any index above 28, or below 0, reaches AlertDialogFragment's
 * handler.
 */
package api2;

import android.content.DialogInterface;

import com.belrozo.videobox.fragment.ChoiceDialogFragment;
import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingEmergencyCallingFragment;
import com.belrozo.videobox.view.mm.MMChatActionHelper;
import com.belrozo.videobox.view.mm.MMConfirmFragment;
import com.belrozo.videobox.view.mm.MMContentFileViewerFragment;
import com.belrozo.videobox.view.mm.MMRemindersFragment;
import com.belrozo.videobox.view.mm.MMSessionFilesFragment;

import us.zoom.proguard.AlertDialogFragment;
import us.zoom.proguard.ConfirmDialogFragment;
import us.zoom.proguard.DialogActions;
import us.zoom.proguard.DialogCallbacks;
import us.zoom.proguard.ErrorDialogFragment;
import us.zoom.proguard.InfoDialogFragment;
import us.zoom.proguard.MessageDialogFragment;
import us.zoom.proguard.NoticeDialogFragment;
import us.zoom.proguard.OptionsDialogFragment;
import us.zoom.proguard.PromptDialogFragment;
import us.zoom.proguard.WarningDialogFragment;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance, so one listener object serves one dialog action; each index maps to
     * exactly one target in onClick.
     */
    public final int index;

    public DialogClickHandler(int i) {
        this.index = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                // Ends the whole process with status 0 from inside the click callback, and no
                // handler is called.
                System.exit(0);
                // System.exit is declared void, so without this throw the compiler would let case
                // 0 fall through into case 1. It only runs if exit ever returns.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                // The positive and negative handlers of one dialog sit on adjacent indexes (1/2,
                // 5/6, 7/8, 10/11 and so on), so swapping two numbers swaps what the buttons do.
                ChoiceDialogFragment.onPositiveClick(dialogInterface, i);
                return;
            case 2:
                ChoiceDialogFragment.onNegativeClick(dialogInterface, i);
                return;
            case 3:
                PhoneSettingEmergencyCallingFragment.onDialogClick(dialogInterface, i);
                return;
            case 4:
                MMContentFileViewerFragment.onDialogClick(dialogInterface, i);
                return;
            case 5:
                MMContentFileViewerFragment.ConfirmDialog.onPositiveClick(dialogInterface, i);
                return;
            case 6:
                MMContentFileViewerFragment.ConfirmDialog.onNegativeClick(dialogInterface, i);
                return;
            case 7:
                MMRemindersFragment.onPositiveClick(dialogInterface, i);
                return;
            case 8:
                MMRemindersFragment.onNegativeClick(dialogInterface, i);
                return;
            case 9:
                MMSessionFilesFragment.TimedChatDialog.onDialogClick(dialogInterface, i);
                return;
            case 10:
                MMChatActionHelper.onPositiveClick(dialogInterface, i);
                return;
            case 11:
                MMChatActionHelper.onNegativeClick(dialogInterface, i);
                return;
            case 12:
                MMConfirmFragment.onDialogClick(dialogInterface, i);
                return;
            case 13:
                NoticeDialogFragment.onDialogClick(dialogInterface, i);
                return;
            case 14:
                OptionsDialogFragment.onPositiveClick(dialogInterface, i);
                return;
            case 15:
                OptionsDialogFragment.onNegativeClick(dialogInterface, i);
                return;
            case 16:
                // OptionsDialogFragment alone takes three indexes, 14 to 16, the third for its
                // neutral button.
                OptionsDialogFragment.onNeutralClick(dialogInterface, i);
                return;
            case 17:
                ConfirmDialogFragment.onPositiveClick(dialogInterface, i);
                return;
            case 18:
                ConfirmDialogFragment.onNegativeClick(dialogInterface, i);
                return;
            case 19:
                PromptDialogFragment.onPositiveClick(dialogInterface, i);
                return;
            case 20:
                PromptDialogFragment.onNegativeClick(dialogInterface, i);
                return;
            case 21:
                InfoDialogFragment.onDialogClick(dialogInterface, i);
                return;
            case 22:
                WarningDialogFragment.onPositiveClick(dialogInterface, i);
                return;
            case 23:
                WarningDialogFragment.onNegativeClick(dialogInterface, i);
                return;
            case 24:
                MessageDialogFragment.onDialogClick(dialogInterface, i);
                return;
            case 25:
                DialogActions.onPositiveClick(dialogInterface, i);
                return;
            case 26:
                DialogActions.onNegativeClick(dialogInterface, i);
                return;
            case 27:
                DialogCallbacks.onDialogClick(dialogInterface, i);
                return;
            case 28:
                ErrorDialogFragment.onDialogClick(dialogInterface, i);
                return;
            default:
                // Also reached by negative values, since nothing bounds the index from below.
                AlertDialogFragment.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
