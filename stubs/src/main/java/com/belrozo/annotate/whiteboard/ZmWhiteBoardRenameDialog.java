package com.belrozo.annotate.whiteboard;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.whiteboard.ZmWhiteBoardRenameDialog (not
 * served): asks for the document's new name (the old one filled in); a name that is not blank
 * renames the document.
 */
public class ZmWhiteBoardRenameDialog extends BaseDialogFragment {
    private static final String TAG = ZmWhiteBoardRenameDialog.class.getName();
    private static final String ARG_NAME = "ARG_NAME";

    public static void showDialog(@Nullable FragmentManager fm, @Nullable String docName) {
        if (!shouldShow(fm, TAG, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(ARG_NAME, docName);
        ZmWhiteBoardRenameDialog dialog = new ZmWhiteBoardRenameDialog();
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText name = new EditText(requireContext());
        name.setId(R.id.etWbRename);
        name.setSingleLine(true);
        name.setText(requireArguments().getString(ARG_NAME));
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_wb_rename_title)
                .setView(name)
                .setPositiveButton(R.string.zm_wb_rename_ok, (d, which) -> {
                    String text = name.getText().toString().trim();
                    AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
                    if (!text.isEmpty() && controller != null) {
                        controller.rename(text);
                    }
                })
                .setNegativeButton(R.string.zm_wb_rename_cancel, null)
                .create();
    }
}
