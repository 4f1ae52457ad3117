/*
 * Dialog fragment shown when opening a cloud whiteboard fails; it receives a document id and an
 * integer status through its arguments. The message shows the provider's last error code. Retry
 * acts by status: 2 and 4 reopen the document or navigate to the cloud document screen, while 6
 * closes the document or stops the open. A Cancel button is added only for statuses 2 and 4.
 * Static helpers show it through a class-name tag and dismiss it the same way, and dismissal
 * reports whether an instance was found.
 */
package com.belrozo.annotate.newannoview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.BundleArgsHelper;
import us.zoom.proguard.CloudDocNavigator;
import us.zoom.proguard.CloudDocStateMgr;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.DialogFactory;
import us.zoom.proguard.LogHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardFailDialog extends BaseDialogFragment {
    /**
     * Fragment tag used by show and dismiss; TAG below is used only for logging.
     */
    public static final String TAG_NAME = ZmOpenWhiteboardFailDialog.class.getName();
    public static final String TAG = "ZmOpenWhiteboardFailDialog";
    private static final String KEY_DOC_STATUS = "KEY_DOC_STATUS";
    private static final String KEY_DOC_ID = "KEY_DOC_ID";

    public static boolean dismissDialog(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Fragment frag = supportFragmentManager.findFragmentByTag(TAG_NAME);
        // Returns true only when an instance of this dialog was found under the tag and asked to
        // dismiss.
        if (frag instanceof ZmOpenWhiteboardFailDialog) {
            ((ZmOpenWhiteboardFailDialog) frag).dismiss();
            return true;
        }
        return false;
    }

    public static void showDialog(FragmentActivity fragmentActivity, String docId, int status) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (!shouldShow(supportFragmentManager, TAG_NAME, null)) {
            return;
        }

        // The status is stored as an int and read back with getInt in onCreateDialog.
        Bundle bundle = BundleArgsHelper.buildBundle(KEY_DOC_ID, docId, KEY_DOC_STATUS, status);

        ZmOpenWhiteboardFailDialog zmImportWhiteboardFailDialog = new ZmOpenWhiteboardFailDialog();
        zmImportWhiteboardFailDialog.setArguments(bundle);
        zmImportWhiteboardFailDialog.showNow(supportFragmentManager, TAG_NAME);

    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();
        Bundle args = getArguments();

        // Arguments are null when the fragment was not created through showDialog, so a
        // placeholder dialog is returned.
        if (activity == null || args == null) {
            return createEmptyDialog();
        }

        final String docId = args.getString(KEY_DOC_ID);
        // A missing status reads as 0, which matches no retry branch and adds no Cancel button.
        final int status = args.getInt(KEY_DOC_STATUS);
        // The last error is read once, when the dialog is built, and shown in the message as a
        // string.
        int lastError = CloudDocViewModelProvider.getLastError();

        ZMLog.i(TAG, "open docId=%s,status=%s,lastError=%d",
                docId, status, lastError);

        DialogFactory.DialogBuilder builder = new DialogFactory.DialogBuilder(activity)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(activity.getString(R.string.zm_dashboard_connection_error_content_single_code_296308, String.valueOf(lastError)))
                .setCancelable(false)
                .setPositiveButton(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CloudDocStateMgr cloudDocStateMgr = CloudDocStateMgr.getInstance();
                        // Privilege, the auto-open flag and the share mode are read when Retry is
                        // clicked, not when the dialog was created.
                        int privilege = cloudDocStateMgr.getPrivilege();
                        boolean isAutoOpen = cloudDocStateMgr.hasFlag();
                        ZMLog.i(TAG, "retry, docId=%s, privilege=%d, status = %d",
                                docId, privilege, status);

                        if (status == 2) {
                            // Status 2: an already open document is opened again with an empty id;
                            // otherwise the user is sent to the cloud document screen, but only
                            // from a ZMActivity.
                            if (CloudDocViewModelProvider.isDocOpened()) {
                                CloudDocViewModelProvider.openDoc("", privilege, isAutoOpen, cloudDocStateMgr.getShareMode());
                            } else {
                                if (activity instanceof ZMActivity) {
                                    CloudDocNavigator.navigate((ZMActivity) activity);
                                }
                            }
                        } else if (status == 4) {
                            if (CloudDocViewModelProvider.isDocOpened()) {
                                // Status 4 prefers the id passed in; for example, an empty docId
                                // falls back to the provider's current document id.
                                String currentDocId = !StringUtil.isEmptyOrNull(docId) ? docId : CloudDocViewModelProvider.getCurrentDocId();
                                if (!StringUtil.isEmptyOrNull(currentDocId)) {
                                    CloudDocViewModelProvider.reopenDoc(currentDocId, privilege, isAutoOpen, cloudDocStateMgr.getShareMode());
                                } else {
                                    // If both ids are empty, the code falls back to the status 2
                                    // path and opens with an empty id.
                                    CloudDocViewModelProvider.openDoc("", privilege, isAutoOpen, cloudDocStateMgr.getShareMode());
                                }
                            } else {
                                if (activity instanceof ZMActivity) {
                                    CloudDocNavigator.navigate((ZMActivity) activity);
                                }
                            }
                        } else if (status == 6) {
                            // Status 6: when a document id is set, its state is cleared before it
                            // is closed; with no id, the pending open is stopped.
                            if (!StringUtil.isEmptyOrNull(CloudDocViewModelProvider.getDocId())) {
                                CloudDocViewModelProvider.clearDocState();
                                CloudDocViewModelProvider.closeDoc();
                            } else {
                                CloudDocViewModelProvider.stopDocOpen(false);
                            }
                        }
                    }
                });

        // For status 6 and any other status, only the Retry button is shown.
        if (status == 2 || status == 4) {
            builder.setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel closes a document that has an id, or stops the pending open when
                    // there is none, without clearing the document state.
                    if (!StringUtil.isEmptyOrNull(CloudDocViewModelProvider.getDocId())) {
                        CloudDocViewModelProvider.closeDoc();
                    } else {
                        CloudDocViewModelProvider.stopDocOpen(false);
                    }
                }
            });
        }

        Dialog dialog = builder.create();
        // If the builder returns null, the error is reported and a placeholder dialog is returned
        // in its place.
        if (dialog == null) {
            LogHelper.reportError("create dialog type error");
            return createEmptyDialog();
        }
        // Together with setCancelable(false), this means only the buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ZmAnnotationMgr.getInstance() == null) {
            // No annotation manager means there is no whiteboard left to retry, so the dialog
            // closes itself.
            dismiss();
        }
    }
}
