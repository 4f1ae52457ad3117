package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.ZmShareInfoUtil;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.confapp.meeting.actionsheet.ZmBaseSharedScreensActionSheet (not served): the
 * sheet that lists the screens shared in the meeting (ZmShareInfoUtil), the one shown marked;
 * picking one shows that screen (switchShareSource) and closes the sheet. refresh lists them again.
 */
public class ZmBaseSharedScreensActionSheet extends BaseDialogFragment {
    @Nullable
    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_shared_screens_sheet, container, false);
        list = view.findViewById(R.id.sharedScreensList);
        return view;
    }

    public void refresh() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        ConfAppProtos.ActiveShareUserInfo active = ZmShareInfoUtil.getActiveShareUserInfo();
        int confInstType = ConfinstManager.getInstance().getConfInst().getConfinstType();
        for (long userId : ZmShareInfoUtil.getActiveShareUserList()) {
            CmmUser user = ConfinstManager.getInstance().getConfinstByType(confInstType).getUserById(userId);
            if (user == null) {
                continue;
            }
            boolean shown = active != null && active.getActiveUserID() == userId;
            TextView row = (TextView) LayoutInflater.from(requireContext()).inflate(R.layout.zm_conf_sheet_item, list, false);
            row.setText(shown ? getString(R.string.zm_conf_shared_screen_shown, user.getScreenName()) : user.getScreenName());
            row.setSelected(shown);
            row.setOnClickListener(v -> {
                ZmShareInfoUtil.switchShareSource(confInstType, userId);
                dismissAllowingStateLoss();
            });
            list.addView(row);
        }
    }
}
