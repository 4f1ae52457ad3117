/*
 * Tablet variant of the grid meeting toolbar, in which join and start are always visible. While a
 * call is active and the conference process runs, start becomes return-to-meeting, and join, share
 * screen and call room are disabled. Otherwise the buttons are enabled by web sign-on and by
 * conference app checks. Dialogs open through the child FragmentManager of the home fragment
 * passed to setHomeFragment.
 */
package com.belrozo.videobox.view.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.ConfProcessUtils;
import us.zoom.proguard.FeatureUtils;
import us.zoom.proguard.HomeFragment;
import us.zoom.proguard.UrlOpenHelper;
import us.zoom.videomeetings.R;

public class ZmTabletMeetingToolbar extends ZmBaseGridMeetingToolbar {
    /**
     * Set from outside; until it is set and added, getParentFragmentMgr returns null.
     */
    private Fragment homeFragment;

    public ZmTabletMeetingToolbar(Context context) {
        this(context, null);
    }

    public ZmTabletMeetingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only ever enables start. When the feature flag is on and a conference process runs, it
     * re-enables start even if the sign-on check disabled it.
     */
    private void updateStartButtonState() {
        if (FeatureUtils.isFeatureEnabled() && this.btnStart != null && ConfProcessUtils.isSupported() && VideoBoxApplication.getNonNullInstance().isConfProcessRunning()) {
            this.btnStart.setEnabled(true);
        }
    }

    @Override
    public void updateToolbarState() {
        // Unlike the phone layout, visibility is set unconditionally here, and only the enabled
        // state follows the meeting.
        this.btnStart.setVisibility(0);
        this.btnJoin.setVisibility(0);
        this.btnJoin.setImageResource(R.drawable.zm_ic_big_join_meeting);
        setButtonStyle(this.btnJoin, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_blue);
        this.btnJoin.setText(R.string.zm_bo_btn_join_bo);
        this.btnShareScreen.setVisibility(UrlOpenHelper.isShareScreenAllowed(getContext()) ? 0 : 8);
        this.btnCallRoom.setVisibility(ZmPTApp.getInstance().getConfApp().isStartVideoCallWithRoomSystemEnabled() ? 0 : 8);
        if (ZmPTApp.getInstance().getConfApp().hasActiveCall() && VideoBoxApplication.getNonNullInstance().isConfProcessRunning()) {
            this.btnStart.setImageResource(R.drawable.zm_ic_big_back_meeting);
            setButtonStyle(this.btnStart, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_orange);
            this.btnStart.setText(R.string.zm_btn_mm_return_to_conf_21854);
            this.btnJoin.setEnabled(false);
            this.btnShareScreen.setEnabled(false);
            this.btnCallRoom.setEnabled(false);
        } else {
            this.btnStart.setImageResource(R.drawable.zm_ic_big_start_meeting);
            setButtonStyle(this.btnStart, this.toolbarBigSize, R.drawable.zm_btn_big_toolbar_orange);
            this.btnStart.setText(R.string.zm_btn_mm_start_meeting_21854);
            // The share-screen-disabled check below overwrites this value, so that check decides
            // the final state in this branch.
            this.btnShareScreen.setEnabled(UrlOpenHelper.isShareScreenAllowed(getContext()));
            this.btnCallRoom.setEnabled(ZmPTApp.getInstance().getConfApp().isStartVideoCallWithRoomSystemEnabled());
            this.btnJoin.setEnabled(true);
            if (!ZmPTApp.getInstance().getLoginApp().isWebSignedOn()) {
                this.btnStart.setEnabled(false);
                this.btnSchedule.setEnabled(false);
            } else {
                this.btnStart.setEnabled(true);
                this.btnSchedule.setEnabled(true);
            }
            this.btnShareScreen.setEnabled(!ZmPTApp.getInstance().getConfApp().isShareScreenNeedDisabled());
        }
        super.updateToolbarState();
        // Runs last, so its enable takes precedence over the sign-on result and the inherited
        // update.
        updateStartButtonState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zm_meeting_toolbar_tablet;
    }

    @Override
    public FragmentManager getParentFragmentMgr() {
        // The isAdded check keeps getChildFragmentManager from being called on a fragment that is
        // not attached to a host, where it would throw.
        Fragment fragment = this.homeFragment;
        if (fragment != null && fragment.isAdded()) {
            return this.homeFragment.getChildFragmentManager();
        }
        return null;
    }

    @Override
    public FragmentManager getTabletFragmentMgr() {
        return getParentFragmentMgr();
    }

    public void setHomeFragment(HomeFragment fragment) {
        this.homeFragment = fragment;
    }
}
