/*
 * Lists nine link choices, three scopes times ROLES, at index scope * 3 + the role's position, and
 * checks the one that matches the arguments, or none if no choice matches. Picking index 7 gives
 * scope 7 / 3 = 2 and role ROLES[7 % 3] = 3. That choice is requested from the controller when
 * there is one, posted to the share dialog as a fragment result, and the dialog is dismissed.
 */
package com.belrozo.annotate.share;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.share.ZmWhiteboardLinkSettingsDialog (not
 * served): who the document's link opens it for (scope 0 invited, 1 the account's organisation, 2
 * anyone) and what they may do (role 4 view, 3 comment, 2 edit), one choice each, labelled as the
 * share dialog labels its link. The choice is asked of the document (a new link) and handed back
 * to the share dialog (REQUEST_CODE_LINK_ACCESS_AND_PERMISSION).
 */
public class ZmWhiteboardLinkSettingsDialog extends BaseDialogFragment {
    private static final String TAG = ZmWhiteboardLinkSettingsDialog.class.getName();
    private static final String ARG_SCOPE = "ARG_SCOPE";
    private static final String ARG_ROLE = "ARG_ROLE";
    private static final String ARG_ACCOUNT = "ARG_ACCOUNT";
    private static final int[] ROLES = {4, 3, 2};

    public static void show(@Nullable FragmentManager fm, int scope, int role, @Nullable String accountName) {
        if (!shouldShow(fm, TAG, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(ARG_SCOPE, scope);
        args.putInt(ARG_ROLE, role);
        args.putString(ARG_ACCOUNT, accountName);
        ZmWhiteboardLinkSettingsDialog dialog = new ZmWhiteboardLinkSettingsDialog();
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String account = args.getString(ARG_ACCOUNT);
        CharSequence[] labels = new CharSequence[3 * ROLES.length];
        int checked = -1;
        for (int scope = 0; scope < 3; scope++) {
            for (int r = 0; r < ROLES.length; r++) {
                int i = scope * ROLES.length + r;
                labels[i] = ZmWhiteboardShareHelper.getShareLinkString(requireContext(), scope, ROLES[r], account);
                if (scope == args.getInt(ARG_SCOPE) && ROLES[r] == args.getInt(ARG_ROLE)) {
                    checked = i;
                }
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_wb_link_settings_title)
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    apply(which / ROLES.length, ROLES[which % ROLES.length]);
                    d.dismiss();
                })
                .create();
    }

    private void apply(int scope, int role) {
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (controller != null) {
            controller.asyncRequestShareLink(scope, role);
        }
        Bundle result = new Bundle();
        result.putInt(ZmWhiteboardShareDialog.REQUEST_CODE_FOR_RESULT,
                ZmWhiteboardShareDialog.REQUEST_CODE_LINK_ACCESS_AND_PERMISSION);
        result.putInt("RESULT_LINK_SCOPE", scope);
        result.putInt("RESULT_LINK_ROLE", role);
        getParentFragmentManager().setFragmentResult(ZmWhiteboardShareDialog.REQUEST_KEY_SHARE_WB, result);
    }
}
