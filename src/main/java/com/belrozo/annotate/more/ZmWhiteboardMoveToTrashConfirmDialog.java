/*
 * Shows a confirmation dialog before moving a whiteboard document to trash. newInstance stores the
 * document name in the fragment's arguments. onCreateDialog reads it back and hands it to
 * ZmAnnoUtils.moveToTrash when the positive button is tapped. dismissDialog closes a shown
 * instance by looking it up under the class-name tag.
 */
package com.belrozo.annotate.more;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUtils;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.DialogFactory;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoveToTrashConfirmDialog extends BaseDialogFragment {
    private static final String ARG_DOC_NAME = "doc_name";
    /**
     * The fully qualified class name serves as the fragment tag, so dismissDialog finds only
     * instances added under this exact tag.
     */
    private static final String TAG_NAME = ZmWhiteboardMoveToTrashConfirmDialog.class.getName();

    public static void dismissDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG_NAME);
        // The instanceof test also covers a null lookup result, so nothing happens when no
        // fragment carries the tag.
        if (fragment instanceof ZmWhiteboardMoveToTrashConfirmDialog) {
            ((ZmWhiteboardMoveToTrashConfirmDialog) fragment).dismiss();
        }
    }

    public static ZmWhiteboardMoveToTrashConfirmDialog newInstance(String str) {
        ZmWhiteboardMoveToTrashConfirmDialog zmWhiteboardMoveToTrashConfirmDialog = new ZmWhiteboardMoveToTrashConfirmDialog();
        zmWhiteboardMoveToTrashConfirmDialog.setCancelable(true);
        Bundle bundle = new Bundle();
        // The name is kept in the arguments bundle rather than a field, so it is still available
        // when the fragment is recreated.
        bundle.putString(ARG_DOC_NAME, str);
        zmWhiteboardMoveToTrashConfirmDialog.setArguments(bundle);
        return zmWhiteboardMoveToTrashConfirmDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Bundle arguments = getArguments();
        // With no arguments or no attached activity there is nothing to build, so a placeholder
        // dialog is returned.
        if (arguments == null || getActivity() == null) {
            return createEmptyDialog();
        }
        if (ZmAnnotationMgr.getInstance() == null) {
            // A dialog must still be returned after dismiss, hence the placeholder on the next
            // line.
            dismiss();
            return createEmptyDialog();
        }
        // This may be null if the key was never set; it is captured for the click listener below.
        final String string = arguments.getString(ARG_DOC_NAME);
        DialogFactory.DialogBuilder builder = new DialogFactory.DialogBuilder(getActivity()).setMessage(getString(R.string.zm_whiteboard_more_actions_move_to_trash_confirm_msg_385207)).setTitle(R.string.zm_whiteboard_more_actions_move_to_trash_385207);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ZmAnnoUtils.moveToTrash(string);
            }
        };
        // The negative button has no listener, so it only closes the dialog without moving
        // anything.
        return builder.setPositiveButton(R.string.zm_whiteboard_more_actions_move_to_trash_385207, listener).setNegativeButton(R.string.zm_btn_cancel_160917, null).create();
    }
}
