/*
 * Action sheet of shared screens that refreshes itself when the share source changes. While its
 * view exists, it registers a handler for SHARE_SOURCE_CHANGE commands with the dialog UI session.
 * The handler reaches the sheet through a held reference and turns a matching command into a
 * queued event task that calls refresh. The static show and dismiss methods go through a helper
 * keyed by the class name used as the fragment tag.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmActionSheetHelper;
import us.zoom.proguard.ZmActiveVideoInfo;
import us.zoom.proguard.ZmConfUICommand;
import us.zoom.proguard.ZmConfUIHelper;
import us.zoom.proguard.WeakConfUIExternalHandler;

public class SharedScreensActionSheet extends ZmBaseSharedScreensActionSheet {
   private static final String TAG_NAME = SharedScreensActionSheet.class.getName();
   /**
    * The only command type registered; shared by all instances and filled once in the static
    * block.
    */
   private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes = new HashSet();
   private SharedScreensActionSheet.MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;

   static {
      mMonitorConfUICmdTypes.add(ZmConfUICmdType.SHARE_SOURCE_CHANGE);
   }

   public static boolean dismiss(FragmentManager fragmentManager) {
      return ZmActionSheetHelper.dismiss(fragmentManager, TAG_NAME);
   }

   public static void show(FragmentManager fragmentManager) {
      // The sheet is created and shown synchronously with showNow only when the helper reports it
      // should be shown.
      if (ZmActionSheetHelper.shouldShow(fragmentManager, TAG_NAME, null)) {
         (new SharedScreensActionSheet()).showNow(fragmentManager, TAG_NAME);
      }
   }

   private void sinkActiveUserChanged() {
      // The refresh is queued on the event task manager instead of running directly, and the task
      // refreshes only when the element it receives is a SharedScreensActionSheet.
      this.getNonNullEventTaskManagerOrThrowException().c("sinkShareSourceChangedOnActionSheet", new EventAction("sinkShareSourceChangedOnActionSheet") {
         @Override
         public void run(IUIElement element) {
            if (element instanceof SharedScreensActionSheet) {
               SharedScreensActionSheet.this.refresh();
            }
         }
      }, false);
   }

   @Override
   public void onDestroyView() {
      if (this.mWeakConfUIExternalHandler != null) {
         // Unregisters with the same command set used at registration, so commands stop being
         // routed once the view is gone.
         ZmConfUIHelper.removeConfUIExternalHandler(this, ZmUISessionType.Dialog, this.mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
      }

      super.onDestroyView();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.refresh();
      // The handler survives a view recreation; on reuse it is repointed at this instance, and
      // registration is repeated on every view creation.
      if (this.mWeakConfUIExternalHandler == null) {
         this.mWeakConfUIExternalHandler = new SharedScreensActionSheet.MyWeakConfUIExternalHandler(this);
      } else {
         this.mWeakConfUIExternalHandler.setTarget(this);
      }

      ZmConfUIHelper.addConfUIExternalHandler(this, ZmUISessionType.Dialog, this.mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
   }

   /**
    * Holds the sheet through mRef; if the reference or its target is null, the command is reported
    * as unhandled.
    */
   public static class MyWeakConfUIExternalHandler extends WeakConfUIExternalHandler<SharedScreensActionSheet> {
      public MyWeakConfUIExternalHandler(SharedScreensActionSheet sheet) {
         super(sheet);
      }

      @Override
      public <T> boolean handleUICommand(ZmConfUICommand<T> command) {
         ZMLog.d(this.getClass().getName(), "handleUICommand cmd=%s", new Object[]{command.toString()});
         if (this.mRef == null) {
            return false;
         } else {
            SharedScreensActionSheet sheet = (SharedScreensActionSheet)this.mRef.get();
            if (sheet == null) {
               return false;
            } else {
               boolean handled;
               // A SHARE_SOURCE_CHANGE command counts as handled even when its data is not a
               // ZmActiveVideoInfo, but only with that data is a refresh queued; any other type
               // returns false.
               label22: {
                  boolean notHandled = false;
                  ZmConfUICmdType type = command.getCmd().getType();
                  Object data = command.getData();
                  if (type == ZmConfUICmdType.SHARE_SOURCE_CHANGE) {
                     handled = true;
                     if (data instanceof ZmActiveVideoInfo) {
                        sheet.sinkActiveUserChanged();
                        break label22;
                     }
                  } else {
                     handled = notHandled;
                  }
               }

               return handled;
            }
         }
      }
   }
}
