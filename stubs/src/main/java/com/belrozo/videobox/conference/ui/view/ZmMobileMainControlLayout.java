package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.IConfUIHost;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.ui.view.ZmMobileMainControlLayout
 * (not served): the phone controls of the meeting screen: a toolbar whose Leave button asks the
 * meeting screen to leave (IConfUIHost.onClickLeave), and the scrollable bottom container.
 */
public class ZmMobileMainControlLayout extends ZmBaseMainControlLayout {

    public ZmMobileMainControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.zm_mobile_main_control, this);
        toolbar = findViewById(R.id.confToolbar);
        bottomContainer = findViewById(R.id.scrollableBottomContainer);
        findViewById(R.id.btnLeave).setOnClickListener(v -> {
            FragmentActivity activity = ActivityUtils.getActivity(this);
            if (activity instanceof IConfUIHost) {
                ((IConfUIHost) activity).onClickLeave();
            }
        });
    }
}
