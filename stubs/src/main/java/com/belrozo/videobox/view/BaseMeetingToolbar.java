package com.belrozo.videobox.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.proguard.ConfProcessUtils;
import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.BaseMeetingToolbar (not served): the
 * home screen's meeting toolbar (join, start, share screen, schedule, call a room). It updates its
 * buttons whenever a meeting starts or ends. While a meeting runs, the join or start button that
 * reads "return to meeting" brings the meeting screen back; the SDK's join, start, schedule and
 * room screens are not part of this build, so the other taps open nothing.
 */
public abstract class BaseMeetingToolbar extends LinearLayout implements View.OnClickListener {
    protected ToolbarButton btnJoin;
    protected ToolbarButton btnStart;
    protected ToolbarButton btnShareScreen;
    protected ToolbarButton btnSchedule;
    protected ToolbarButton btnCallRoom;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MeetingState.Listener meetingListener = inMeeting -> handler.post(this::updateToolbarState);

    public BaseMeetingToolbar(@NonNull Context context) {
        this(context, null);
    }

    public BaseMeetingToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(@NonNull Context context) {
    }

    public abstract FragmentManager getTabletFragmentMgr();

    public void updateToolbarState() {
    }

    public void setButtonStyle(@NonNull ToolbarButton button, int size, int backgroundRes) {
        button.setIconSize(size);
        button.setBackgroundResource(backgroundRes);
    }

    @Override
    public void onClick(View v) {
        boolean meetingRunning = ConfProcessUtils.isSupported() && VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
        if (meetingRunning && (v == btnJoin || v == btnStart)) {
            ConfProcessUtils.returnToConf(getContext());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MeetingState.getInstance().addListener(meetingListener);
        updateToolbarState();
    }

    @Override
    protected void onDetachedFromWindow() {
        MeetingState.getInstance().removeListener(meetingListener);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
