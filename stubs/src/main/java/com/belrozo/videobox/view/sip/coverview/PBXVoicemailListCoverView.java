package com.belrozo.videobox.view.sip.coverview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.sip.server.CmmSIPVoiceMailItem;

import us.zoom.proguard.ActivityUtils;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.sip.coverview.PBXVoicemailListCoverView
 * (not served): the expanded voicemail row of the phone module. handleLinkClick opens a link in
 * its transcript (api2/DispatchHandler); o is R8's name for marking a voicemail played
 * (task/dispatch/DispatchRunnable).
 */
public class PBXVoicemailListCoverView extends FrameLayout {
    public PBXVoicemailListCoverView(Context context) {
        super(context);
    }

    public PBXVoicemailListCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void handleLinkClick(@Nullable View view, @Nullable String url, @Nullable String label) {
        if (view != null) {
            ActivityUtils.openUrl(view.getContext(), url);
        }
    }

    public static void o(CmmSIPVoiceMailItem item) {
        item.setPlayed(true);
    }
}
