/*
 * Dialog fragment that tells the user a whiteboard cannot be opened, using the connection-error
 * title and message and a single OK button that only closes it. showDialog and dismissDialog find
 * the same instance through a tag made from the class name. The dialog cannot be cancelled by back
 * or by touching outside, and it dismisses itself once its view is created if no annotation
 * manager exists.
 */
package com.belrozo.annotate.newannoview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationMgr;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.DialogFactory;
import us.zoom.videomeetings.R;

public class ZmOpenWhiteboardBanDialog extends BaseDialogFragment {
    private static final String TAG_NAME = ZmOpenWhiteboardBanDialog.class.getName();

    public static void dismissDialog(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // A missing fragment gives null, which fails the instanceof check, so dismissing when
        // nothing is shown does nothing.
        Fragment frag = supportFragmentManager.findFragmentByTag(TAG_NAME);
        if (frag instanceof ZmOpenWhiteboardBanDialog) {
            ((ZmOpenWhiteboardBanDialog) frag).dismiss();
        }
    }

    public static void showDialog(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // No dialog is added when shouldShow rejects this tag, which keeps duplicate instances off
        // the screen.
        if (!shouldShow(supportFragmentManager, TAG_NAME, null)) {
            return;
        }

        ZmOpenWhiteboardBanDialog zmImportWhiteboardFailDialog = new ZmOpenWhiteboardBanDialog();
        // showNow commits at once, so dismissDialog can find the fragment by tag right after this
        // call.
        zmImportWhiteboardFailDialog.showNow(supportFragmentManager, TAG_NAME);

    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context ctx = getActivity();

        if (ctx == null) {
            // Without an activity there is no context to build the real dialog, so a placeholder
            // is returned.
            return createEmptyDialog();
        }


        Dialog dialog = new DialogFactory.DialogBuilder(ctx)
                .setTitle(R.string.zm_dashboard_connection_error_title_296308)
                .setMessage(ctx.getString(R.string.zm_dashboard_connection_error_content_single_296308))
                .setCancelable(false)
                .setNegativeButton(R.string.zm_btn_ok, null)
                .create();
        // Together with setCancelable(false), this leaves the OK button as the only way to close
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ZmAnnotationMgr.getInstance() == null) {
            // No annotation manager means no whiteboard session, so the dialog closes itself.
            dismiss();
        }
    }

}
