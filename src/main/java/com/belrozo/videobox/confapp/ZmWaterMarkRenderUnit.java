/*
 * Manages one watermark picture drawn into a render unit through the session manager at picture
 * index 17. showWaterMarkNew does the work: it builds a bitmap sized to the unit and adds it,
 * moves an existing one, or removes it. mPiWaterMarkNew is the shared state, and hasWaterMarkNew
 * and the rebuild logic both read it. Nothing happens until mVideoScene is set or after the unit
 * is destroyed. mCanShowWaterMarkNew only gates the rebuild done by updateUnitInfoWaterMark.
 */
package com.belrozo.videobox.confapp;

import android.graphics.Bitmap;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbsVideoScene;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.MeetingInfoProvider;
import us.zoom.proguard.ZmBaseRenderUnit;
import us.zoom.proguard.ZmPiUtils;

public abstract class ZmWaterMarkRenderUnit<T> extends ZmBaseRenderUnit<T> {
   private String TAG = "ZmWaterMarkRenderUnit";
   /**
    * Set only when addPic returns a non-zero handle and cleared when removePic succeeds or a
    * rebuild is forced; holds that handle and the bitmap size reused for later moves.
    */
   protected ZmPiUtils.PiInfo mPiWaterMarkNew;
   protected long mRenderInfo;
   protected AbsVideoScene mVideoScene;
   /**
    * Setting this alone draws or removes nothing; it is read only by updateUnitInfoWaterMark to
    * decide whether a rebuild is allowed.
    */
   protected boolean mCanShowWaterMarkNew = false;

   public void setCanShowWaterMarkNew(boolean canShow) {
      this.setCanShowWaterMarkNew(canShow, false);
   }

   public void showWaterMarkNew(boolean show) {
      this.showWaterMarkNew(show, false);
   }

   /**
    * With immediately true the flag is applied at once, so false removes the watermark and true
    * adds or repositions it.
    */
   public void setCanShowWaterMarkNew(boolean canShow, boolean immediately) {
      this.mCanShowWaterMarkNew = canShow;
      if (immediately) {
         this.showWaterMarkNew(canShow, immediately);
      }

   }

   /**
    * Returns without effect when there is no video scene, after destruction, when showing for an
    * invalid user, or when hiding while no picture is recorded.
    */
   public void showWaterMarkNew(boolean show, boolean immediately) {
      if (this.mVideoScene != null) {
         if (!this.mIsDestroyed) {
            if (show && !this.isValidUser()) {
            } else if (!show && this.mPiWaterMarkNew == null) {
            } else {
               T sessionMgr = this.getSessionMgr();
               if (sessionMgr == null) {
                  ZMLog.e(this.TAG, "showWaterMarkNew: sessionMgr is null");
               } else {
                  if (!show) {
                     // The record is dropped only if removal succeeds, so after a failed removal a
                     // later hide call tries again.
                     if (this.removePic(sessionMgr, this.mRenderInfo, 17)) {
                        this.mPiWaterMarkNew = null;
                     }

                     ZMLog.i(this.TAG, "showWaterMarkNew, remove");
                  } else if (this.mPiWaterMarkNew == null) {
                     // A null bitmap returns early and leaves the record null.
                     Bitmap bitmap = MeetingInfoProvider.createWaterMarkBitmap(this.getWidth(), this.getHeight());
                     if (bitmap == null) {
                        return;
                     }

                     int width = bitmap.getWidth();
                     int height = bitmap.getHeight();
                     // The record is null here (for example after updateUnitInfoWaterMark cleared
                     // it), so anything still at index 17 is removed before the new bitmap is
                     // added.
                     this.removePic(sessionMgr, this.mRenderInfo, 17);
                     IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
                     long dataHandle;
                     // Cover type 1 places the watermark with a 32 px inset
                     if (confContext != null && confContext.getWaterMarkerCoverType() == 1) {
                        // For a 640x360 bitmap this region runs from 32,32 to 608,328; the other
                        // branch uses 0,0 to 640,360.
                        dataHandle = this.addPic(sessionMgr, this.mRenderInfo, 17, bitmap, 255, 0, 32, 32, width - 32, height - 32);
                     } else {
                        dataHandle = this.addPic(sessionMgr, this.mRenderInfo, 17, bitmap, 255, 0, 0, 0, width, height);
                     }

                     // A zero handle leaves the record null, so the next show call takes this add
                     // path again.
                     if (dataHandle != 0L) {
                        this.mPiWaterMarkNew = new ZmPiUtils.PiInfo(dataHandle, bitmap.getWidth(), bitmap.getHeight());
                     }

                     // The bitmap is recycled right after the add, whatever handle came back.
                     bitmap.recycle();
                     ZMLog.i(this.TAG, "showWaterMarkNew, addPic dataHandle=%d", dataHandle);
                  } else {
                     // Already shown: the stored bitmap size is reused and only the placement is
                     // reapplied, which picks up a change in cover type.
                     int width = this.mPiWaterMarkNew.width;
                     int height = this.mPiWaterMarkNew.height;
                     IDefaultConfContext confContext = ConfinstManager.getInstance().getDefaultConfContext();
                     if (confContext != null && confContext.getWaterMarkerCoverType() == 1) {
                        this.movePic2(sessionMgr, this.mRenderInfo, 17, 32, 32, width - 32, height - 32);
                     } else {
                        this.movePic2(sessionMgr, this.mRenderInfo, 17, 0, 0, width, height);
                     }

                     ZMLog.i(this.TAG, "showWaterMarkNew, movePic2");
                  }

               }
            }
         }
      }
   }

   public ZmWaterMarkRenderUnit(int unitId) {
      super(unitId);
   }

   public boolean hasWaterMarkNew() {
      return this.mPiWaterMarkNew != null;
   }

   @Override
   public void removeUser() {
      // Hides the watermark; if removePic fails the record stays set.
      this.showWaterMarkNew(false);
   }

   @Override
   public void setUser(int confInstType, long userId) {
      super.setUser(confInstType, userId);
   }

   public void updateUnitInfoWaterMark(boolean changed) {
      // Nulling the record first makes the hide call a no-op, so the show call takes the add path,
      // which removes the old picture and builds a bitmap at the unit's new size.
      if (changed && this.mCanShowWaterMarkNew && this.hasWaterMarkNew()) {
         this.mPiWaterMarkNew = null;
         this.showWaterMarkNew(false);
         this.showWaterMarkNew(true);
      }

   }
}
