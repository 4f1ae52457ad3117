/*
 * Dialog listing extra whiteboard actions: back, view options, export, feedback and move to trash.
 * show adds it under a fixed tag when shouldShow allows, and dismissDialog later finds it by that
 * tag. Once the view exists, initView wires each button to onClick and hides the export, settings,
 * trash and feedback rows based on export permission, user role and an SDK setting. Each action
 * then opens another dialog, requests a save or opens a feedback web page; all except the view
 * action dismiss this dialog when they complete.
 */
package com.belrozo.annotate.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUtils;
import com.belrozo.annotate.sdk.SDKAnnoUIHelper;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoreActionsFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The class name serves as the fragment tag that show and dismissDialog share.
     */
    private static final String TAG_NAME = ZmWhiteboardMoreActionsFragment.class.getName();

    /**
     * Dismisses only a fragment found under TAG_NAME that is of this type; otherwise it does
     * nothing.
     */
    public static void dismissDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmWhiteboardMoreActionsFragment) {
            ZmWhiteboardMoreActionsFragment frag = (ZmWhiteboardMoreActionsFragment) fragment;
            frag.dismiss();
        }
    }

    /**
     * Registers this dialog as the click listener for each of the five action ids present in the
     * layout, then sets row visibility. The settings and export rows both follow the canExport
     * flag.
     */
    private void initView(View view) {
        int[] ids = new int[]{
                R.id.btnBack,
                R.id.llView,
                R.id.llExport,
                R.id.llFeedback,
                R.id.llTrash
        };

        for (int id : ids) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }

        boolean canExport = AnnoUtil.canExport();

        View llSettings = view.findViewById(R.id.ll_settings);
        if (llSettings != null) {
            llSettings.setVisibility(canExport ? View.VISIBLE : View.GONE);
        }

        View llExport = view.findViewById(R.id.llExport);
        if (llExport != null) {
            llExport.setVisibility(canExport ? View.VISIBLE : View.GONE);
        }

        View llTrash = view.findViewById(R.id.llTrash);

        // Trash is shown only for a role value of 1 or below; for example, role 2 hides it.
        boolean canTrash = AnnoUtil.getCDCUserRole() <= 1;
        if (llTrash != null) {
            llTrash.setVisibility(canTrash ? View.VISIBLE : View.GONE);
        }

        boolean hideFeedbackButtonOnNewWhiteBoard = SDKAnnoUIHelper.getInstance().isHideFeedbackButtonOnNewWhiteBoard();
        View llFeedback = view.findViewById(R.id.llFeedback);
        // The layout must contain llFeedback, because it is used here without a null check. The
        // row is hidden when the SDK flag is set.
        llFeedback.setVisibility(hideFeedbackButtonOnNewWhiteBoard ? View.GONE : View.VISIBLE);
    }

    /**
     * 点击"导出"的回调
     */
    private void onClickExport() {
        // The dialog closes right after the save request is sent.
        ZmAnnoUtils.notifyToSave();
        dismiss();
    }

    /**
     * 点击"反馈"的回调
     */
    private void onClickFeedback() {
        // Without the meeting service, the failure is logged and the dialog stays open. The page
        // opens only from a ZMActivity host, with the feedback string as its title, and the dialog
        // closes after that.
        IZmMeetingService service = ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            LogUtils.logError("onFeedback");
            return;
        }

        Context ctx = getActivity();
        if (!(ctx instanceof ZMActivity)) {
            return;
        }

        service.showWebPage(ctx, ZmAnnoUtils.getNewWhiteboardFeedbackUrl(), ctx.getString(R.string.zm_whiteborad_feedback_289013));
        dismiss();
    }

    /**
     * 点击"移到回收站"的回调
     */
    private void onClickTrash() {
        // Reads the current document title from the view model's title LiveData, which is null if
        // no value was ever set, and passes it to the confirm dialog. A missing view model,
        // LiveData or fragment manager stops here with this dialog still open; otherwise it closes
        // once the confirm dialog is shown.
        ZmAnnoViewModel annoViewModel = AnnoUtil.getViewModel();
        if (annoViewModel == null) {
            return;
        }

        LiveData<String> liveData = annoViewModel.getAnnoNewOnDocTitleUpdated();
        if (liveData == null) {
            return;
        }

        String docName = liveData.getValue();

        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardMoveToTrashConfirmDialog dialog = ZmWhiteboardMoveToTrashConfirmDialog.newInstance(docName);
        dialog.show(fragmentManager, ZmWhiteboardMoveToTrashConfirmDialog.class.getName());

        dismiss();
    }

    /**
     * 点击"查看"的回调
     */
    private void onClickView() {
        // Opens the view options dialog on top, while this dialog stays open.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager == null) {
            return;
        }

        ZmWhiteboardMoreActionsViewFragment.show(fragmentManager);
    }

    /**
     * Arguments are empty. showNow commits the fragment immediately, so dismissDialog can find it
     * by tag right away.
     */
    public static void show(FragmentManager fm) {
        Bundle args = new Bundle();
        if (shouldShow(fm, TAG_NAME, args)) {
            ZmWhiteboardMoreActionsFragment fragment = new ZmWhiteboardMoreActionsFragment();
            fragment.setArguments(args);
            fragment.showNow(fm, TAG_NAME);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Dispatches by view id; unknown ids are ignored.
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        }else if (id == R.id.llView) {
            onClickView();
        } else if (id == R.id.llExport) {
            onClickExport();
        } else if (id == R.id.llFeedback) {
            onClickFeedback();
        } else if (id == R.id.llTrash) {
            onClickTrash();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the no-title style with the ZMDialog_NoTitle theme, set in onCreate so it applies
        // before the dialog is built.
        int styleDialog = STYLE_NO_TITLE;
        setStyle(styleDialog, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_whiteboard_more_actions_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an annotation manager the dialog dismisses itself, and initView never runs.
        ZmAnnotationMgr mgr = ZmAnnotationMgr.getInstance();
        if (mgr == null) {
            dismiss();
            return;
        }

        initView(view);
    }
}
