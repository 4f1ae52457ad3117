/*
 * Implements many callback and factory interfaces in one class; the tag r decides which role an
 * instance plays and what kind of object s holds. Constructors set r and most of them fill s; each
 * interface method then casts s to the type its own role needs, so a method should only be called
 * on an instance built for that role. build() switches on r to pick a loader. Other methods cover
 * toolbar and menu-presenter callbacks, input-content accessors, an ID3 tag scan, audio sink
 * errors, measurement listener registration and product-list validation.
 */
package android.support.v4.media.session;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j1_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import audio.CodecAudioRenderer;
import app.image.asset.MapUtils;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import menu.ToolbarMenus;
import runnables.MeasurementHost;
import runnables.MeasurementLog;
import selection.SelectionState;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.play_billing.t2_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class w_2 implements j1_2, PresenterCallback, MenuCallback, inputcontent.ContentInfoImpl, profile.ResultCallback, loader.LoaderFactory, loader.AssetDataFactory, loader.UriDataFactory, async.SuccessListener {
   // Tag that selects the behaviour of build() and the type held in s.
   public int r;
   /**
    * Stays null for the kind-15 constructor; o replaces it with the converted product list.
    */
   public Object s;

   /**
    * Kinds 17, 19, 25 and 27 each get a fresh object suited to their role; any other kind gets an
    * empty ArrayDeque, the same as 17.
    */
   public w_2(int kind) {
      this.r = kind;
      switch (kind) {
         case 17:
            this.s = new ArrayDeque();
            return;
         case 19:
            // The helper is built with this and 22; build() for kind 19 hands it to a
            // ConvertingLoader.
            this.s = new common.GestureHelper(this, 22);
            return;
         case 25:
            // b peeks 10-byte ID3 headers into this reader's data array.
            this.s = new bytes.ByteReader(10);
            return;
         case 27:
            this.s = new SparseArray();
            return;
         default:
            this.s = new ArrayDeque();
      }
   }

   /**
    * Kind 9 wraps the clip and flags in one of two builders, with API 31 as the dividing line.
    */
   public w_2(ClipData clip, int flags) {
      this.r = 9;
      if (Build.VERSION.SDK_INT >= 31) {
         this.s = new viewcompat.PlatformContentBuilder(clip, flags);
      } else {
         this.s = new viewcompat.CompatContentBuilder(clip, flags);
      }
   }

   public w_2(SelectionState selectionState) {
      this.r = 8;
      this.s = selectionState;
   }

   /**
    * Kind 11; the cast fails here, not at first use, if the argument is not an InputContentInfo.
    */
   public w_2(Object contentInfo) {
      this.r = 11;
      this.s = (InputContentInfo)contentInfo;
   }

   /**
    * Generic constructor: r and s are stored as given, with no check that s suits the role r
    * selects.
    */
   public w_2(Object target, int kind) {
      this.r = kind;
      this.s = target;
   }

   public w_2(MeasurementHost host) {
      this.r = 29;
      this.s = host;
   }

   public w_2(CodecAudioRenderer renderer) {
      this((Object)renderer, 24);
   }

   /**
    * Kind 15; the argument is not kept and s stays null.
    */
   public w_2(MapUtils mapUtils) {
      this.r = 15;
   }

   public w_2(media.MediaHandle handle) {
      this((Object)handle, 26);
   }

   @Override
   public final boolean onItemSelected(MenuModel menuModel, MenuItem item) {
      // Returns false when the toolbar has no menu callback, so an unhandled selection reports
      // "not handled".
      MenuCallback callback = ToolbarMenus.callbackOf((Toolbar)this.s);
      return callback != null && callback.onItemSelected(menuModel, item);
   }

   /**
    * Logs the sink error, then, only when the renderer's event dispatcher has a handler, posts an
    * AudioEventTask to it so the error is delivered on that handler's thread; with no handler the
    * error is only logged.
    */
   public final void a(Exception error) {
      models.FragmentViewModels.logError("MediaCodecAudioRenderer", "Audio sink error", error);
      k3_2 dispatcher = ((CodecAudioRenderer)this.s).eventDispatcher;
      Handler handler = (Handler)dispatcher.s;
      if (handler != null) {
         handler.post(new audio.AudioEventTask(dispatcher, error, 0));
      }
   }

   /**
    * Scans consecutive ID3 tags at the start of input by peeking, without consuming them, and on
    * return leaves the peek position just past every complete tag found. Each pass reads a 10-byte
    * header: a 3-byte marker, 3 skipped bytes and a 4-byte sync-safe size that excludes the
    * header. Tags are decoded until one yields non-null metadata; later tags are only skipped.
    */
   public final Metadata b(extractor.InputSource input, Object dispatchHandler) throws IOException {
      int totalSize = 0;
      Metadata metadata = null;

      while(true) {
         try {
            // Running out of input before a full header ends the scan the same way as a missing
            // marker.
            input.peek(0, 10, ((bytes.ByteReader)this.s).data);
         } catch (EOFException e) {
            // resetPeek followed by advancePeek(totalSize) discards the header bytes just peeked
            // and leaves the position after the tags already counted.
            input.resetPeek();
            input.advancePeek(totalSize);
            return metadata;
         }

         ((bytes.ByteReader)this.s).setPosition(0);
         // 4801587 is 0x494433, the "ID3" tag marker
         if (((bytes.ByteReader)this.s).readUnsignedInt24() != 4801587) {
            input.resetPeek();
            input.advancePeek(totalSize);
            return metadata;
         }

         ((bytes.ByteReader)this.s).skip(3);
         int tagSize = ((bytes.ByteReader)this.s).readSyncSafeInt();
         // Adds the header to the body size; e.g. a body of 1000 bytes gives tagSize 1010.
         tagSize += 10;
         Metadata next;
         if (metadata == null) {
            // The header bytes are copied from the reader's buffer and the body is peeked in after
            // them, so the decoder sees the whole tag.
            byte[] tag = new byte[tagSize];
            System.arraycopy(((bytes.ByteReader)this.s).data, 0, tag, 0, 10);
            input.peek(10, tagSize - 10, tag);
            next = new id3.TagDecoder(dispatchHandler).decode(tagSize, tag);
         } else {
            // After metadata is found, later tags are skipped by moving the peek position past
            // their bodies.
            input.advancePeek(tagSize - 10);
            next = metadata;
         }

         // E.g. tags of 1010 and 510 bytes give totalSize 1520, the offset the final advancePeek
         // moves to.
         totalSize += tagSize;
         metadata = next;
      }
   }

   @Override
   public final loader.DataLoader build(loader.LoaderRegistry registry) {
      // Kind 18 reads from the AssetManager in s and passes this as an AssetDataFactory; 19
      // converts through the helper made in the constructor; 20 resolves resource ids through the
      // registry's Uri-to-ParcelFileDescriptor loader; any other kind builds a UriContentLoader
      // that is given this as a UriDataFactory.
      switch (this.r) {
         case 18:
            return new loader.AssetLoader((AssetManager)this.s, this);
         case 19:
            return new loader.ConvertingLoader((common.GestureHelper)this.s, 1);
         case 20:
            return new loader.ResourceIdLoader((Resources)this.s, registry.build(Uri.class, ParcelFileDescriptor.class));
         default:
            return new loader.UriContentLoader(this);
      }
   }

   @Override
   public final void onMenuClosed(MenuModel menuModel, boolean allClosing) {
      // A closed submenu also closes its root menu, with false as the argument.
      if (menuModel instanceof SubMenuModel) {
         menuModel.getRootMenu().close(false);
      }

      // The close is then forwarded to the presenter's v callback, when set, with the menu that
      // was passed in.
      PresenterCallback callback = ((androidx.appcompat.widget.n_2)this.s).v;
      if (callback != null) {
         callback.onMenuClosed(menuModel, allClosing);
      }
   }

   /**
    * These InputContentInfo accessors delegate to the object stored by the kind-11 constructor.
    */
   @Override
   public final Object getInputContentInfo() {
      return (InputContentInfo)this.s;
   }

   @Override
   public final Uri getContentUri() {
      return ((InputContentInfo)this.s).getContentUri();
   }

   @Override
   public final void requestPermission() {
      ((InputContentInfo)this.s).requestPermission();
   }

   @Override
   public final void onModeChanged(MenuModel menuModel) {
      boolean showing;
      // onPrepareMenu listeners run only while the overflow menu is not showing.
      showing = ((Toolbar)this.s).isOverflowMenuShowing();

      if (!showing) {
         Iterator listeners = ToolbarMenus.listenersOf((Toolbar)this.s).iterator();

         while(listeners.hasNext()) {
            ((viewcompat.MenuListener)listeners.next()).onPrepareMenu(menuModel);
         }
      }

      // The toolbar's menu callback is told of the mode change whether or not the prepare
      // listeners ran.
      MenuCallback callback = ToolbarMenus.callbackOf((Toolbar)this.s);
      if (callback != null) {
         callback.onModeChanged(menuModel);
      }
   }

   @Override
   public final ClipDescription getDescription() {
      return ((InputContentInfo)this.s).getDescription();
   }

   @Override
   public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
      // Gets the converter from the WebView provider factory in s and passes it through
      // CompatBridge.castTo to obtain the converter interface type.
      return (WebkitToCompatConverterBoundaryInterface)compat.CompatBridge.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.s).getWebkitToCompatConverter());
   }

   @Override
   public final void onResult(int code, Object data) {
      // The shared CompatBridge callback is told first; the code is then set as the receiver's
      // broadcast result code.
      compat.CompatBridge.resultCallback.onResult(code, data);
      ((ProfileInstallReceiver)this.s).setResultCode(code);
   }

   @Override
   public final fetch.Fetcher openUri(Uri uri) {
      // Each call creates a new ContentFetcher over the ContentResolver in s, with 0 as its third
      // argument, where openAsset passes 1.
      return new fetch.ContentFetcher((ContentResolver)this.s, uri, 0);
   }

   @Override
   public final boolean onSubMenuOpened(MenuModel menuModel) {
      boolean handled = false;
      // The presenter's own menu t is never reported as an opened submenu.
      if (menuModel == ((androidx.appcompat.widget.n_2)this.s).t) {
         return false;
      } else {
         ((androidx.appcompat.widget.n_2)this.s).P = ((SubMenuModel)menuModel).item.id;
         PresenterCallback callback = ((androidx.appcompat.widget.n_2)this.s).v;
         if (callback != null) {
            handled = callback.onSubMenuOpened(menuModel);
         }

         return handled;
      }
   }

   @Override
   public final Uri getLinkUri() {
      return ((InputContentInfo)this.s).getLinkUri();
   }

   @Override
   public final void onFinish() {
      compat.CompatBridge.resultCallback.onFinish();
   }

   @Override
   public final String[] getSupportedFeatures() {
      return ((WebViewProviderFactoryBoundaryInterface)this.s).getSupportedFeatures();
   }

   @Override
   public final fetch.AssetFetcher openAsset(AssetManager manager, String path) {
      // Does not use s: the fetcher is built only from the manager and path passed in.
      return new fetch.AssetFetcher(manager, path, 1);
   }

   /**
    * Registers a measurement event listener at most once per host. Duplicates are found under the
    * lock on the host's list e by comparing with each pair's first element; they are logged and
    * skipped. New listeners are wrapped in an a1_2 and stored in e before any attempt to register
    * with the service.
    */
   public final void l(events.MeasurementListener listener) {
      d1_2 host = (d1_2)this.s;
      a1_2 wrapper;
      synchronized(host.e) {
         for(int index = 0; index < host.e.size(); ++index) {
            if (listener.equals(((Pair)host.e.get(index)).first)) {
               Log.w(host.a, "OnEventListener already registered.");
               return;
            }
         }

         wrapper = new a1_2(listener);
         host.e.add(new Pair(listener, wrapper));
      }

      // With a service handle h, registration is tried on the calling thread; any of the listed
      // exceptions falls through to the queued attempt below.
      if (host.h != null) {
         try {
            host.h.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (NullPointerException | IllegalArgumentException | SecurityException | UnsupportedOperationException | IllegalStateException | BadParcelableException | NetworkOnMainThreadException | RemoteException e) {
            Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
         }
      }

      // Reached when h is null or the direct call failed; the registration is queued through
      // host.b as a q0_2.
      host.b(new q0_2(host, wrapper, 1));
   }

   @Override
   public final void onSuccess(Object result) {
      ((state.StateHolder)this.s).update(3);
   }

   /**
    * Checks a product list and stores its converted form from t2_2.n in s, replacing what s held.
    * Null or empty lists throw, and so do lists mixing types, except that play_pass_subs entries
    * are left out of the check; e.g. [subs, play_pass_subs] passes while [subs, inapp] throws. The
    * full list, play_pass_subs entries included, is what gets converted.
    */
   public final void o(List products) {
      if (products != null && !products.isEmpty()) {
         HashSet types = new HashSet();
         Iterator iterator = products.iterator();

         while(iterator.hasNext()) {
            billing.ProductEntry product = (billing.ProductEntry)iterator.next();
            if (!"play_pass_subs".equals(product.productType)) {
               types.add(product.productType);
            }
         }

         if (types.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
         } else {
            this.s = t2_2.n(products);
         }
      } else {
         throw new IllegalArgumentException("Product list cannot be empty.");
      }
   }

   public final boolean p() {
      // A non-empty label on the host means false without consulting the logger.
      if (!TextUtils.isEmpty(((MeasurementHost)this.s).label)) {
         return false;
      } else {
         MeasurementLog logger = ((MeasurementHost)this.s).logger;
         // The logger is made ready before its tag is read; level 3 is Log.DEBUG, so the result
         // tells whether debug logging is enabled for that tag.
         MeasurementHost.ensureReady(logger);
         return Log.isLoggable(logger.getLogTag(), 3);
      }
   }
}
