/*
 * Configures the phone-layout meeting toolbar from live app state. When a conference process is
 * running, the join button is styled as return-to-meeting; otherwise it is styled as join. Start
 * and schedule are enabled by login, and share screen by a conference app check. Both
 * FragmentManager getters return the manager of the hosting FragmentActivity.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.ConfProcessUtils;
import us.zoom.proguard.FragmentUtils;
import us.zoom.proguard.LoginUtils;
import us.zoom.proguard.UrlOpenHelper;
import us.zoom.videomeetings.R;

public class MeetingToolbar extends ZmBaseGridMeetingToolbar {

    public MeetingToolbar(Context context) {
        this(context, null);
    }

    public MeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The local button changes run first, and then the inherited update, which refreshes the
     * transfer list. With no meeting process, share screen and call room are shown only when their
     * checks pass; a running meeting hides both.
     */
    @Override
    public void updateToolbarState() {
        // While a meeting is running, the join button turns into "return to meeting".
        if (!(ConfProcessUtils.isSupported() && VideoBoxApplication.getInstance().isConfProcessRunning())) {
            btnStart.setVisibility(View.VISIBLE);
            btnJoin.setImageResource(R.drawable.zm_ic_big_join_meeting);
            setButtonStyle(btnJoin, toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
            btnJoin.setText(R.string.zm_bo_btn_join_bo);
            btnShareScreen.setVisibility(UrlOpenHelper.isShareScreenAllowed(getContext()) ? View.VISIBLE : View.GONE);
            btnCallRoom.setVisibility(ZmPTApp.getInstance().getConfApp().isStartVideoCallWithRoomSystemEnabled() ? View.VISIBLE : View.GONE);
        } else {
            btnStart.setVisibility(View.GONE);
            btnJoin.setImageResource(R.drawable.zm_ic_big_back_meeting);
            setButtonStyle(btnJoin, toolbarBigSize, R.drawable.zm_btn_big_toolbar_orange);
            btnJoin.setText(R.string.zm_btn_mm_return_to_conf_21854);
            btnShareScreen.setVisibility(View.GONE);
            btnCallRoom.setVisibility(View.GONE);
        }
        // Login changes only the enabled state, not visibility, so in the running-meeting branch
        // start stays hidden whatever is set here.
        if (!LoginUtils.isLoggedIn()) {
            btnStart.setEnabled(false);
            btnSchedule.setEnabled(false);
        } else {
            btnStart.setEnabled(true);
            btnSchedule.setEnabled(true);
        }
        // This runs after the branch, so share screen is disabled whenever the conference app
        // asks, even when it was just made visible.
        btnShareScreen.setEnabled(ZmPTApp.getInstance().getConfApp().isShareScreenNeedDisabled() ? false : true);
        super.updateToolbarState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_meeting_toolbar;
    }

    @Override
    public FragmentManager getParentFragmentMgr() {
        // Returns null when the view is not inside a FragmentActivity, so the transfer dialog can
        // receive a null manager.
        FragmentActivity activity = FragmentUtils.findFragmentActivity(this);
        if (activity == null) {
            return null;
        }
        return activity.getSupportFragmentManager();
    }

    @Override
    public FragmentManager getTabletFragmentMgr() {
        // The phone and tablet paths share the same manager here.
        return getParentFragmentMgr();
    }
}
