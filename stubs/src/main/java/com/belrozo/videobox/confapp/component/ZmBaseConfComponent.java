package com.belrozo.videobox.confapp.component;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.meeting.component.ZMConfEnumViewMode;

import us.zoom.proguard.AbsVideoSceneMgr;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.component.ZmBaseConfComponent (not
 * served): a part of the meeting screen that follows its activity's lifecycle; it holds the
 * activity (mContext, until the activity is destroyed) and the screen's video scenes.
 */
public abstract class ZmBaseConfComponent {
    @Nullable
    protected ConfActivity mContext;
    @NonNull
    private final AbsVideoSceneMgr videoSceneMgr = new AbsVideoSceneMgr();

    public ZmBaseConfComponent(@NonNull ConfActivity activity) {
        mContext = activity;
    }

    @Nullable
    public AbsVideoSceneMgr getAbsVideoSceneMgr() {
        return mContext == null ? null : videoSceneMgr;
    }

    public abstract void onActivityCreate(@Nullable Bundle savedInstanceState);

    public void onActivityDestroy() {
        mContext = null;
    }

    public abstract void onActivityPause();

    public abstract void onActivityResume();

    public abstract void onActivityStop();

    public abstract void onModeViewChanged(@NonNull ZMConfEnumViewMode mode);

    public abstract void onSaveInstanceState(@NonNull Bundle outState);
}
