/*
 * Conference share component for the videobox activity. It looks up the share scene and reports
 * whether the cloud document panel is on screen. On a whiteboard permission change it queues a UI
 * task that refreshes the share whiteboard. The create, pause, resume, stop, view-mode and
 * save-state callbacks are empty, and destroy only forwards to the base class.
 */
package com.belrozo.videobox.confapp.component;

import android.os.Bundle;
import android.view.View;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.meeting.component.ZMConfEnumViewMode;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbsVideoScene;
import us.zoom.proguard.ZmConfViewUtil;
import us.zoom.proguard.ShareVideoScene;
import us.zoom.proguard.ZmExceptionLog;
import us.zoom.videomeetings.R;

public class ZmConfShareComponentInVideobox extends ZmBaseConfComponent {
   private static final String TAG = "ZmConfShareComponentInVideobox";

   public ZmConfShareComponentInVideobox(ConfActivity activity) {
      super(activity);
   }

   public ShareVideoScene getShareVideoScene() {
      // Returns null, logging an exception, when there is no scene manager, and returns null
      // without logging when the share scene is not a ShareVideoScene.
      if (this.getAbsVideoSceneMgr() == null) {
         ZmExceptionLog.logException("Please note : Exception happens");
         return null;
      } else {
         AbsVideoScene scene = this.getAbsVideoSceneMgr().getShareScene();
         return !(scene instanceof ShareVideoScene) ? null : (ShareVideoScene)scene;
      }
   }

   public boolean isCloudViewVisible() {
      if (this.mContext == null) {
         return false;
      } else {
         // A missing activity or a missing panel view both read as not visible.
         View view = this.mContext.findViewById(R.id.panelCloudDocument);
         if (view == null) {
            return false;
         } else {
            boolean visible;
            // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE both give false.
            if (view.getVisibility() == 0) {
               visible = true;
            } else {
               visible = false;
            }

            return visible;
         }
      }
   }

   public boolean isMeetWebWbOuterViewVisible() {
      // Always false for this component.
      return false;
   }

   @Override
   public void onActivityCreate(Bundle savedInstanceState) {
   }

   @Override
   public void onActivityDestroy() {
      super.onActivityDestroy();
   }

   @Override
   public void onActivityPause() {
   }

   @Override
   public void onActivityResume() {
   }

   @Override
   public void onActivityStop() {
   }

   @Override
   public void onModeViewChanged(ZMConfEnumViewMode mode) {
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
   }

   public void sinkShareWhiteboardPermissionChanged(final int instType, final long ret) {
      // instType and ret are only logged; the refresh itself does not depend on them.
      ZMLog.i("ZmConfShareComponentInVideobox", "sinkShareWhiteboardPermissionChanged：instType=%d,ret=%d", new Object[]{instType, ret});
      if (this.mContext != null) {
         // The refresh is queued on the activity's event task manager under this name rather than
         // run here.
         this.mContext.getNonNullEventTaskManagerOrThrowException().c("sinkShareWhiteboardPermissionChanged", new EventAction("sinkShareWhiteboardPermissionChanged") {
            @Override
            public void run(IUIElement element) {
               // mContext is checked again inside the task because it may have become null by the
               // time the task runs.
               if (ZmConfShareComponentInVideobox.this.mContext != null) {
                  ZmConfViewUtil.refreshShareWhiteboard(ZmConfShareComponentInVideobox.this.mContext, false);
               }
            }
         }, false);
      }
   }
}
