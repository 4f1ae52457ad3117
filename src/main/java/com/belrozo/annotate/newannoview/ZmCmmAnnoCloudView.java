/*
 * Runs an annotation session over a cloud document for as long as the view is attached to a
 * window. On attach it marks the document as showing, builds an AnnoViewMgr from the two child
 * views, and starts annotation over the full display. On success it may run the subclass video
 * check; on failure it stops the manager and releases the session. On detach it clears the showing
 * flag, restores video only if the cloud document paused it, cleans up the provider and rebinds it
 * to the hosting activity. Subclasses supply the two video hooks.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.annotate.AnnoContentView;
import com.belrozo.annotate.AnnoInputView;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.AnnoSessionHelper;
import us.zoom.proguard.CloudDocStateMgr;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.videomeetings.R;

public abstract class ZmCmmAnnoCloudView extends ZmBaseAnnoCloudView {

    private static final String TAG = "ZmCmmAnnoCloudView";

    public ZmCmmAnnoCloudView(Context context) {
        super(context);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCmmAnnoCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ZMLog.d(TAG, "showCloudDocumentUI");
        // The showing flag is set before the context check, so it stays true even when annotation
        // setup is skipped.
        CloudDocStateMgr.getInstance().setCloudDocShowing(true);

        Context context = getContext();
        if (context == null) {
            return;
        }
        AnnoInputView annoInputView = findViewById(R.id.annoInputView);
        AnnoContentView annoContentView = findViewById(R.id.annoContentView);
        // The inherited mAnnoViewMgr is replaced on every attach; both child views come from the
        // inflated layout by id.
        mAnnoViewMgr = new AnnoViewMgr(annoInputView, annoContentView);
        // Annotation covers the region from origin 0,0 to the full display width and height; a
        // false return takes the failure path below.
        if (CloudDocViewModelProvider.startAnnotation(mAnnoViewMgr, mViewModel, mAnnoListener, 0, 0, ActivityUtils.getDisplayWidth(context), ActivityUtils.getDisplayHeight(context))) {
            if (CloudDocViewModelProvider.needsVideoCheck()) {
                checkVideoState();
            }
            CloudDocViewModelProvider.onAnnoStarted();
        } else {
            // On failure the new manager is stopped and the shared annotation session is released,
            // so no half-started session remains.
            mAnnoViewMgr.onAnnoStop();
            CloudDocViewModelProvider.onAnnoFailed();
            AnnoSessionHelper.release();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CloudDocStateMgr.getInstance().setCloudDocShowing(false);

        if (CloudDocStateMgr.getInstance().isVideoPausedByCloudDoc()) {
            // The flag is cleared before restoring, so a later detach does not restore video a
            // second time.
            CloudDocStateMgr.getInstance().setVideoPausedByCloudDoc(false);
            restoreVideoState();
        }
        CloudDocViewModelProvider.cleanUp();
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(this);
        if (fragmentActivity != null) {
            CloudDocViewModelProvider.bindFragment(fragmentActivity);
        }
    }

    @Override
    public void updateDisplayWindowSize(int size, int total) {
        CmmCloudDocumentMgr cmmCloudDocumentMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cmmCloudDocumentMgr != null) {
            // The window origin is fixed at 0,0 and size and total are passed as the last two
            // arguments; nothing happens when no document manager exists.
            cmmCloudDocumentMgr.setDisplayWnd(0, 0,
                    size, total);
        }
    }

    /**
     * Called after annotation starts, only when the provider reports that a video check is needed.
     */
    public abstract void checkVideoState();

    /**
     * Called on detach, only when the video-paused-by-cloud-doc flag was set.
     */
    public abstract void restoreVideoState();

}
