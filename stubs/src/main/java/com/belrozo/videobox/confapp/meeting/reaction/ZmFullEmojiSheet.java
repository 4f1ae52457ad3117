package com.belrozo.videobox.confapp.meeting.reaction;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.reaction.ZmFullEmojiSheet
 * (not served): the sheet of further emojis to react with; the one picked is sent to the meeting.
 */
public class ZmFullEmojiSheet extends DialogFragment {
    private static final String TAG = "ZmFullEmojiSheet";
    private static final String[] EMOJIS = {"\ud83d\ude00", "\ud83d\ude02", "\ud83d\ude0d", "\ud83e\udd14",
            "\ud83d\udc4f", "\ud83d\udd25", "\ud83d\udcaf", "\u2705"};

    public static void show(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag(TAG) == null) {
            new ZmFullEmojiSheet().show(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(EMOJIS, (dialog, which) -> ZmEmojiReactionMgr.getInstance().sendEmojiReaction(EMOJIS[which]))
                .create();
    }
}
