/*
 * Shows an alert that reports invalid SIP user info and offers dismiss and retry buttons. The
 * static helpers add, look up and dismiss the fragment under one tag, its class name, so
 * findDialog and dismissDialog only see instances added through showDialog. Pressing retry calls
 * retry on the CmmSIPCallManager singleton. The overridden lifecycle callbacks only delegate to
 * the superclass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SipUserInfoInvalidDialog extends BaseDialogFragment {
    @Nullable
    public static SipUserInfoInvalidDialog findDialog(@Nullable FragmentActivity activity) {
        if(activity == null) {
            return null;
        }
        // The lookup is by the class-name tag that showDialog uses; with no such fragment the
        // result is null.
        return(SipUserInfoInvalidDialog)activity.getSupportFragmentManager().findFragmentByTag(SipUserInfoInvalidDialog.class.getName());
    }

    public static void dismissDialog(@Nullable ZMActivity activity) {
        if(activity == null) {
            return;
        }
        // ZMActivity is passed where a FragmentActivity is expected, so the lookup runs on the
        // activity's support fragment manager.
        SipUserInfoInvalidDialog dialog = (SipUserInfoInvalidDialog)findDialog(activity);
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    @Nullable
    public static SipUserInfoInvalidDialog showDialog(@Nullable ZMActivity activity) {
        if(activity == null) {
            return null;
        }
        // Each call adds a new instance. Nothing here checks for one already showing, so calling
        // twice can stack two dialogs under the same tag.
        SipUserInfoInvalidDialog dialog = new SipUserInfoInvalidDialog();
        // DialogFragment.show commits a fragment transaction that runs later, so a findDialog call
        // made straight after this may not find the dialog yet.
        dialog.show(activity.getSupportFragmentManager(), SipUserInfoInvalidDialog.class.getName());
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new DialogFactory.Builder(this.getActivity()).setTitle(R.string.zm_sip_user_info_invalid_title_82865).setMessage(R.string.zm_sip_user_info_invalid_message_82865).setNegativeButton(R.string.zm_sip_user_info_invalid_dismiss_82865, null).setPositiveButton(R.string.zm_sip_user_info_invalid_retry_82865, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int v) {
                // The arguments 0L and 6 are passed through to the call manager exactly as
                // written.
                CmmSIPCallManager.getInstance().retry(0L, 6);
            }
        }).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
