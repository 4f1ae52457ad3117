package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's DelegatingClickListener (us.zoom.proguard, an R8-merged click
 * lambda, not served): hands a click on the meeting-info sheet to the sheet. Action 2 (the
 * low-version clients notice) opens the security settings.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    @NonNull
    private final MeetingInfoBottomSheet sheet;
    private final int action;

    public DelegatingClickListener(@NonNull MeetingInfoBottomSheet sheet, int action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 2) {
            MeetingInfoBottomSheet.performSecuritySettingsClick(sheet, v);
        }
    }
}
