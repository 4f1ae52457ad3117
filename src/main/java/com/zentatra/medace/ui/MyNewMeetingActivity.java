/*
 * Supplies the meeting screen's phone and tablet layouts to HiltNewMeetingActivity and reports
 * sensor-driven orientation as disabled, leaving all other behaviour to that base class.
 */
package com.zentatra.medace.ui;

import com.zentatra.medace.R;

import app.callbacks.HiltNewMeetingActivity;

public final class MyNewMeetingActivity extends HiltNewMeetingActivity {
    @Override
    public final int getLayout() {
        return R.layout.my_new_meeting_layout;
    }

    @Override
    public final int getLayoutForTablet() {
        return R.layout.my_new_meeting_tablet_layout;
    }

    @Override
    public final boolean isSensorOrientationEnabled() {
        return false;
    }
}
