/*
 * Secondary dialog with a back button and a single toggle for the cursor indicator. initView reads
 * whether the indicator is visible, stores that value and shows a check mark to match; tapping the
 * cursor row writes the opposite value through ZmAnnoUtils and closes the dialog. Showing and
 * dismissing go through a fixed class-name tag.
 */
package com.belrozo.annotate.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.ZmAnnoUtils;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteboardMoreActionsViewFragment extends BaseDialogFragment implements View.OnClickListener {
    private final static String TAG_NAME = ZmWhiteboardMoreActionsViewFragment.class.getName();
    private final static String TAG = "WhiteboardMoreActionsViewFragment";

    /**
     * Snapshot of indicator visibility taken in initView; it stays false when no annotation
     * instance exists, so a tap then turns the indicator on.
     */
    private boolean mIsCheckedCursor = false;

    public static void dismissDialog(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_NAME);
        if (fragment instanceof ZmWhiteboardMoreActionsViewFragment) {
            ZmWhiteboardMoreActionsViewFragment frag = (ZmWhiteboardMoreActionsViewFragment) fragment;
            frag.dismiss();
        }
    }

    private void initView(View view) {
        View backBtn = view.findViewById(R.id.btnBack);
        if (backBtn != null) {
            backBtn.setOnClickListener(this);
        }

        View llCursor = view.findViewById(R.id.llCursor);
        if (llCursor != null) {
            llCursor.setOnClickListener(this);
        }

        ZmAnnotationInstance annotationInstance = ZmAnnotationMgr.getInstance();
        if (annotationInstance != null) {
            mIsCheckedCursor = annotationInstance.getAnnoUIControllerMgr().isIndicatorVisible();
        }

        ZMLog.d(TAG, "initView: mIsCheckedCursor:" + mIsCheckedCursor);

        View ivCursor = view.findViewById(R.id.ivCursor);
        if (ivCursor != null) {
            // The check mark is removed from the layout when the indicator is off.
            ivCursor.setVisibility(mIsCheckedCursor ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 点击“光标”操作的回调
     */
    private void onClickCursor() {
        // Toggles relative to the value read in initView; for example, a visible indicator sends
        // false.
        ZmAnnoUtils.setIndicatorVisibility(!mIsCheckedCursor);
        dismiss();
    }

    public static void show(FragmentManager fm) {
        Bundle args = new Bundle();
        // Shown with empty arguments and committed immediately, only when shouldShow allows.
        if (shouldShow(fm, TAG_NAME, args)) {
            ZmWhiteboardMoreActionsViewFragment fragment = new ZmWhiteboardMoreActionsViewFragment();
            fragment.setArguments(args);
            fragment.showNow(fm, TAG_NAME);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        } else if (id == R.id.llCursor) {
            onClickCursor();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleDialog = STYLE_NO_TITLE;
        setStyle(styleDialog, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_whiteboard_more_actions_view_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismisses without wiring any button when no annotation manager exists.
        ZmAnnotationMgr mgr = ZmAnnotationMgr.getInstance();
        if (mgr == null) {
            dismiss();
            return;
        }

        initView(view);
    }
}
