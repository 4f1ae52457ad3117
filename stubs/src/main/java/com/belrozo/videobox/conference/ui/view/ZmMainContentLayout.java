package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.proguard.MeetingInfoProvider;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.ui.view.ZmMainContentLayout (not
 * served): the content part of the meeting screen. The stand-in meeting has no video to render, so
 * it shows the meeting's number, with the share and transcription panels over it.
 */
public class ZmMainContentLayout extends FrameLayout {
    private final View content;
    private final TextView meetingTitle;

    public ZmMainContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.zm_main_content, this);
        content = findViewById(R.id.confContent);
        meetingTitle = findViewById(R.id.txtMeetingTitle);
        refreshTitle();
    }

    public void showContent(boolean show) {
        content.setVisibility(show ? VISIBLE : GONE);
    }

    public void onActivityResume() {
        refreshTitle();
    }

    /** A result for the meeting screen; true when this part used it. */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        return false;
    }

    public boolean handleRequestPermissionResult(int requestCode, @NonNull String permission, int grantResult) {
        return false;
    }

    private void refreshTitle() {
        meetingTitle.setText(getResources().getString(R.string.zm_conf_meeting_title, MeetingInfoProvider.getMeetingId()));
    }
}
