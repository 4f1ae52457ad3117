/*
 * Dialog listing three permission levels for all users, with a check mark on the level passed in
 * through show. The arguments carry the level to initData, which runs from onViewCreated after the
 * base setup and marks it. Tapping a row asks the UI controller to set that role for all users.
 * Only a zero return marks the new level, posts it as a fragment result and closes the dialog; a
 * return of 1 shows an error toast and keeps the dialog open, and other returns do nothing.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.BundleUtil;
import us.zoom.proguard.ToastUtils;
import us.zoom.videomeetings.R;

public class ZmWhiteboardTempPermissionsDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {

    /**
     * Fragment tag used both to check for an existing instance and to show the dialog.
     */
    public static final String TAG_NAME = ZmWhiteboardTempPermissionsDialog.class.getName();
    private static final String INTENT_USER_ROLE = "INTENT_USERS_ROLE";   // users level
    public static final String RESULT_TEMP_USER_ROLE = "RESULT_TEMP_USER_ROLE";   // users level

    private View chkInviteEditor;
    private View chkInviteCommenter;
    private View chkInviteViewer;

    @NonNull
    private final List<ZmWhiteboardShareUserItem> mTempData = new ArrayList<>();

    /**
     * showNow commits synchronously, so the dialog is attached by the time this returns; when
     * shouldShow returns false nothing is created.
     */
    public static void show(@NonNull FragmentManager fragmentManager, int level) {
        if (BaseDialogFragment.shouldShow(fragmentManager, TAG_NAME, null)) {
            Bundle bundle = BundleUtil.a(INTENT_USER_ROLE, level);
            ZmWhiteboardTempPermissionsDialog portal = new ZmWhiteboardTempPermissionsDialog();
            portal.setArguments(bundle);
            portal.showNow(fragmentManager, TAG_NAME);
        }
    }

    /**
     * A missing level reads as 0 from getInt, which matches no case in showUserLevel, so every
     * check stays hidden.
     */
    private void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        int level = getArguments().getInt(INTENT_USER_ROLE);
        showUserLevel(level);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share_temp_permissions_dialog;
    }

    @Override
    public void initView(@NonNull View rootView) {
        if (rootView.getContext() == null) {
            return;
        }
        // Each of the three rows and the close button is routed to onClick; ids absent from the
        // layout are skipped.
        int[] allItem = new int[]{
                R.id.llInviteEditor,   // editor
                R.id.llInviteCommentor,  // commentor
                R.id.llInviteViewer,  // viewer
                R.id.btnClose, };
        for (int id : allItem) {
            View v = rootView.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        chkInviteEditor = rootView.findViewById(R.id.ivEditorCheck);
        chkInviteCommenter = rootView.findViewById(R.id.ivCommentorCheck);
        chkInviteViewer = rootView.findViewById(R.id.ivViewerCheck);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Hides all three checks first so at most one is visible. Levels 2 (editor), 3 (commentor) and
     * 4 (viewer) each show one, and any other value leaves all hidden. Views that initView could
     * not find are skipped.
     */
    private void showUserLevel(int userLevel) {
        View[] allView = new View[]{chkInviteEditor, chkInviteCommenter, chkInviteViewer,};

        for (View v : allView) {
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }

        switch (userLevel) {
            case 2:   //Editor
                if (chkInviteEditor != null) {
                    chkInviteEditor.setVisibility(View.VISIBLE);
                }
                break;
            case 3:   // Commentor
                if (chkInviteCommenter != null) {
                    chkInviteCommenter.setVisibility(View.VISIBLE);
                }
                break;
            case 4:   // Viewer
                if (chkInviteViewer != null) {
                    chkInviteViewer.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.llInviteEditor) { // edit
            requireChangeRole(2);
        } else if (id == R.id.llInviteCommentor) {
            requireChangeRole(3);
        } else if (id == R.id.llInviteViewer) {
            requireChangeRole(4);
        }
    }

    /**
     * Returns with no change when the activity is gone or finishing, or when no annotation
     * instance exists.
     */
    private void requireChangeRole(int role) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        int ret = instance.getAnnoUIControllerMgr().setDCSUserRoleAll(role);
        if (ret == 0) {
            showUserLevel(role);
            setResultLevelData(role);
            dismiss();
        } else if (ret == 1) {
            ToastUtils.a(R.string.zm_wb_share_error_msg_289013,1);
        }
    }

    /**
     * Sends the level under RESULT_TEMP_USER_ROLE, with REQUEST_CODE_FOR_RESULT 1001, on key
     * REQUEST_KEY_SHARE_WB through the manager from getFragmentManagerByType(1). With no such
     * manager or no arguments nothing is sent, yet requireChangeRole still dismisses.
     */
    private void setResultLevelData(int userLevel) {
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }
        if (getArguments() == null) {
            return;
        }
        Bundle result = new Bundle();
        result.putInt("REQUEST_CODE_FOR_RESULT", 1001);
        result.putInt(RESULT_TEMP_USER_ROLE, userLevel);
        fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", result);
    }
}
