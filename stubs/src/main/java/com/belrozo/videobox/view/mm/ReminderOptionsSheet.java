package com.belrozo.videobox.view.mm;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.ReminderOptionsSheet (not served):
 * the choice of when to be reminded about a message. Reminders live in the chat back-end the app
 * does not have, so the sheet can only be closed.
 */
public class ReminderOptionsSheet extends DialogFragment {

    @NonNull
    public static ReminderOptionsSheet newInstance(@Nullable String sessionId, @Nullable String messageId, long serverTime,
                                                   int selectedOption, boolean editing, @NonNull RemindMeSheetFragment.Action action) {
        ReminderOptionsSheet sheet = new ReminderOptionsSheet();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putString("messageId", messageId);
        args.putLong("serverTime", serverTime);
        args.putInt("selectedOption", selectedOption);
        args.putBoolean("editing", editing);
        args.putString("action", action.name());
        sheet.setArguments(args);
        return sheet;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
