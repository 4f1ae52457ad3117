/*
 * Bundles many small, unrelated behaviours into one class: the int kind set at construction
 * decides what the untyped target holds, and each interface method casts target to the one type it
 * needs. Calling a method whose expected type differs from the target's runtime type therefore
 * fails with a ClassCastException. Some groups of methods share one target shape. The menu
 * callbacks post and cancel delayed switch actions on a shared handler, the put methods fill a
 * Bundle after checking key types, the loader methods fold over an array of sequenceable loaders,
 * and the cache methods write streams into a network cache directory. Many other methods return
 * constants or make a single forwarding call.
 */
package app.delegate;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.s0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.h2_2;
import androidx.appcompat.widget.z0_2;
import androidx.viewpager2.widget.ViewPager2;

import fetch.ContentUriFetcher;
import fetch.DataFetcher;
import fetch.DataHandler;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.firebase.messaging.q_2;

import loaders.LoaderOptions;
import loaders.ResourceCallback;
import loaders.ResourceConstants;
import loaders.ResourceDataFactory;
import loaders.ResourceFetcher;
import loaders.ResourceLoader;
import loaders.ResourceLoaderAdapter;
import loaders.ResourceStreamLoader;

import menu.MenuBuilder;
import menu.MenuCallbackHandler;
import menu.MenuEntry;
import menu.MenuStackHolder;
import menu.MenuSwitchAction;
import menu.MenuToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listeners.ArtworkListener;
import listeners.ListenerCallback;

import config.ConfigProvider;

import pages.StaticPageNavAction;

import supply.ValueSource;

import app.runnables.Request2;
import measure.RequestCallbackSet;
import measure.RequestListener;
import measure.RequestManager;

import media.SequenceableLoader;

import compat.ApiLegacyImpl;
import compat.ApiLevel29Impl;
import compat.ApiLevel30Impl;
import compat.ApiWrapper;
import compat.ContainerHolder;
import compat.ContextMonitor;

import access.AccessibilityActionHandler;
import app.accessibility.AccessibilityCompatBase;

import net.NetworkHandler;
import parcelables.NetworkModule;

import collection.KeyMap;
import connection.LinkCallbacks;
import digest.DigestHolder;
import encode.Encoder;
import events.EventSink;
import fontprovider.FontRequest;
import fonts.FontEntry;
import loading.LoadingCallback;
import logging.Logger2;
import options.StoreOptions;
import pager.ViewPagerHolder;
import pairs.ClientPair;
import player.MediaSessionInfo;
import registry.EncoderEntry;
import source.DataSourceHolder;
import store.CacheStore;
import tags.ConfigTags;
import util.Chars;

/**
 * Only toString, build and create read kind after construction; every other method depends solely
 * on the runtime type of target.
 */
public class KindedDelegate implements MenuCallbackHandler, h2_2, z0_2, ConfigProvider, ContextMonitor,
        AccessibilityActionHandler, DataHandler, LinkCallbacks, ResourceCallback, ResourceDataFactory, ResourceFetcher,
        StaticPageNavAction, ValueSource, SequenceableLoader, LoadingCallback, ListenerCallback, NetworkModule {
    /** Selects which of the bundled behaviours this instance provides. */
    public int kind;
    /**
     * Public and mutable, so whoever sets it must keep its type consistent with the methods that
     * will later be called on this instance.
     */
    public Object target;

    /**
     * Stores the pair without checking it, so the caller must supply a target that matches kind,
     * such as an array of SequenceableLoader for the loader methods.
     */
    public KindedDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Chooses one of two helper implementations depending on whether the device runs API 28 or
     * newer.
     */
    public KindedDelegate() {
        kind = 10;
        target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    public KindedDelegate(Context context, GestureDetector.SimpleOnGestureListener listener) {
        kind = 8;
        // Passing a null handler makes GestureDetector use a handler on the calling thread's
        // looper, so this constructor must run on a thread that has a Looper.
        target = new GestureDetector(context, listener, null);
    }

    public KindedDelegate(int kind) {
        this.kind = kind;
        // Kinds 6 and 21 get an empty list for push, pop or findEncoder, kind 9 gets an
        // SDK-specific implementation, kind 19 gets an empty deque, and kind 23 gets null. Every
        // other kind gets a Bundle; for example, new KindedDelegate(5) ends up with a Bundle for
        // the put methods.
        switch (kind) {
            case 6:
            case 21:
                target = new ArrayList<>();
                break;
            case 9: {
                int sdk = Build.VERSION.SDK_INT;
                // The checks run from the highest level down, so an API 30 device stops at the
                // first branch instead of matching the API 29 test.
                if (sdk >= 30) {
                    target = new ApiLevel30Impl();
                } else if (sdk >= 29) {
                    target = new ApiLevel29Impl();
                } else {
                    target = new ApiLegacyImpl();
                }
                break;
            }
            case 19: {
                char[] chars = Chars.TABLE;
                target = new ArrayDeque<>(0);
                break;
            }
            case 23:
                // With a null target, any method that dereferences target throws
                // NullPointerException.
                target = null;
                break;
            default:
                target = new Bundle();
                break;
        }
    }

    public KindedDelegate(com.google.android.exoplayer2.drm.b_2 session) {
        // Always uses kind 24, with the session as the target.
        this(session, 24);
    }

    /**
     * Follows the same SDK split as kind 9 in the int constructor, but passes the wrapper into
     * whichever implementation is chosen.
     */
    public KindedDelegate(ApiWrapper wrapper) {
        kind = 9;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            target = new ApiLevel30Impl(wrapper);
        } else if (sdk >= 29) {
            target = new ApiLevel29Impl(wrapper);
        } else {
            target = new ApiLegacyImpl(wrapper);
        }
    }

    public static String cacheFileName(String url, FileExtension extension, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String ext = extension.extension;
        return builder.append(temp ? ".temp" + ext : ext).toString();
    }

    /**
     * Cancels only the callbacks posted with this menu as the token, which is the delayed switch
     * action that E schedules for that menu.
     */
    @Override
    public final void A(MenuBuilder menu, MenuItem item) {
        ((MenuStackHolder) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onValueChanged(int value) {}

    @Override
    public final void deliverEmpty() {
        ((EventSink) target).deliver(null);
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * First clears every pending message on the shared handler, because a null token matches all
     * of them, and only then looks the menu up. When the menu is absent, the method returns with
     * the callbacks already cleared. Otherwise the switch action receives the following entry, or
     * null when the menu is last: with entries [m0, m1] and menu m1, the index is 1 and next is 2,
     * which equals the size, so nextEntry is null.
     */
    @Override
    public final void E(MenuBuilder menu, MenuToken item) {
        MenuStackHolder holder = (MenuStackHolder) target;
        holder.handler.removeCallbacksAndMessages(null);
        int size = holder.entries.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (menu == ((MenuEntry) holder.entries.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int next = index + 1;
        MenuEntry nextEntry = next < holder.entries.size() ? (MenuEntry) holder.entries.get(next) : null;
        MenuSwitchAction action = new MenuSwitchAction(this, nextEntry, item, menu, 0);
        long time = SystemClock.uptimeMillis() + 200L;
        // Posts 200 ms ahead with the menu as the token, so a later A or E call for the same menu
        // can still cancel it.
        holder.handler.postAtTime(action, menu, time);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final long availableCount(long first, long second) {
        return 1L;
    }

    /**
     * Requires target to be a ContainerHolder.
     */
    public final ApiWrapper buildInsets() {
        return ((ContainerHolder) target).build();
    }

    /**
     * Collects the byte form of each package signature into one list and wraps that list as the
     * only certificate set of the request. A package with no signatures yields a single empty set.
     */
    public final FontRequest fontRequestFor(ProviderInfo info, PackageManager manager)
            throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((NetworkHandler) target).signaturesOf(manager, packageName);
        ArrayList certificates = new ArrayList<>();
        for (Signature signature : signatures) {
            certificates.add(signature.toByteArray());
        }
        List certificateSets = Collections.singletonList(certificates);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets);
    }

    /**
     * Returns the first registered entry whose data class is the same as, or a supertype of, the
     * requested class, so registration order matters. An entry for Object placed before one for
     * String would capture String lookups. Returns null when nothing matches.
     */
    public final synchronized Encoder findEncoder(Class dataClass) {
        List entries = (List) target;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) entries.get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    /**
     * A regular file occupying the directory path is deleted so that mkdirs can create the
     * directory there; the results of delete and mkdirs are not checked. Runs on every
     * writeTempFile call.
     */
    public final File cacheDirectory() {
        p3_2 holder = (p3_2) target;
        File file = new File(holder.r.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Together with push this gives last-in, first-out order over the list. Popping an empty list
     * calls remove(-1), which throws IndexOutOfBoundsException.
     */
    public final Object pop() {
        ArrayList stack = (ArrayList) target;
        return stack.remove(stack.size() - 1);
    }

    public final void push(Object value) {
        ((ArrayList) target).add(value);
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        KeyMap keyTypes = MetadataKeyTypes.TYPES;
        // Keys registered in MetadataKeyTypes.TYPES must have type 2 to hold a Bitmap. The long and
        // text setters require 0 and 1. Unregistered keys are accepted with any value type.
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 2) {
            throw new IllegalArgumentException(com.brightcove.player.analytics.b_2.i("The ", key,
                    " key cannot be used to put a Bitmap"));
        }
        ((Bundle) target).putParcelable(key, bitmap);
    }

    /**
     * Takes the value before the key, unlike putBitmap and putText. A registered key must have
     * type 0, so a key registered with type 1 for text is rejected here.
     */
    public final void putLong(long value, String key) {
        KeyMap keyTypes = MetadataKeyTypes.TYPES;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 0) {
            throw new IllegalArgumentException(com.brightcove.player.analytics.b_2.i("The ", key,
                    " key cannot be used to put a long"));
        }
        ((Bundle) target).putLong(key, value);
    }

    /**
     * Stores the text as a CharSequence, after requiring type 1 for registered keys.
     */
    public final void putText(String key, String value) {
        KeyMap keyTypes = MetadataKeyTypes.TYPES;
        if (keyTypes.containsKey(key) && ((Integer) keyTypes.getOrDefault(key, null)).intValue() != 1) {
            throw new IllegalArgumentException(com.brightcove.player.analytics.b_2.i("The ", key,
                    " key cannot be used to put a String"));
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    /**
     * Names the file with temp set to true, so the result carries the .temp prefix before its
     * extension. FileOutputStream replaces any existing file of that name. The nested finally
     * blocks close the output and then the input stream even when reading or writing throws.
     */
    public final File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        String fileName = cacheFileName(url, extension, true);
        File file = new File(cacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read reports end of stream with -1.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Chooses a listener by level: 1 maps to the first-level listener, 2 and 5 pick a variant
     * where flagged wins over alternate, 4 maps to the fourth-level listener, and every other
     * value, including 0, 3 and 6, falls to the third-level listener. For example, level 5 with
     * flagged false and alternate true uses fifthLevelAlternate.
     */
    public final void logAtLevel(int level, String message, List args, boolean flagged, boolean alternate) {
        RequestCallbackSet callbacks = ((RequestManager) ((Request2) target).owner).callbacks;
        // Called before any listener field is read from the callback set.
        RequestManager.ensureReady(callbacks);
        RequestListener listener;
        switch (level - 1) {
            case 0:
                listener = callbacks.firstLevel;
                break;
            case 1:
                if (flagged) {
                    listener = callbacks.secondLevelFlagged;
                } else if (!alternate) {
                    listener = callbacks.secondLevelPlain;
                } else {
                    listener = callbacks.secondLevelAlternate;
                }
                break;
            case 3:
                listener = callbacks.fourthLevel;
                break;
            case 4:
                if (flagged) {
                    listener = callbacks.fifthLevelFlagged;
                } else if (!alternate) {
                    listener = callbacks.fifthLevelPlain;
                } else {
                    listener = callbacks.fifthLevelAlternate;
                }
                break;
            default:
                listener = callbacks.thirdLevel;
                break;
        }
        // Only one to three arguments are forwarded, each through its own overload with a
        // different parameter order. With zero or four or more arguments, only the message is
        // logged.
        switch (args.size()) {
            case 1:
                listener.logWithArg(args.get(0), message);
                return;
            case 2:
                listener.logWithTwoArgs(args.get(0), message, args.get(1));
                return;
            case 3:
                listener.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                listener.logMessage(message);
        }
    }

    @Override
    public final long valueAt(long index) {
        return 0L;
    }

    @Override
    public final long spanAt(long index, long total) {
        return total;
    }

    /**
     * Kind 17 streams from the Resources held in target. Every other kind wraps this instance,
     * whose getDataClass and convert methods describe InputStream data.
     */
    @Override
    public final ResourceLoader build(LoaderOptions options) {
        switch (kind) {
            case 17:
                return new ResourceStreamLoader((Resources) target, ResourceConstants.DEFAULT);
            default:
                return new ResourceLoaderAdapter(this);
        }
    }

    @Override
    public final void forwardCode(int code) {
        ((EventSink) target).deliverCode(code);
    }

    @Override
    public final void cleanup() {}

    /**
     * Returns target unchanged, so target must be a PendingIntent or null.
     */
    @Override
    public final PendingIntent createCurrentContentIntent(MediaSessionInfo player) {
        return (PendingIntent) target;
    }

    @Override
    public final long positionFor(long first, long second) {
        return 0L;
    }

    @Override
    public final long nextTimeFor(long first, long second) {
        // Returns one above Long.MIN_VALUE, so the value differs from the Long.MIN_VALUE end
        // marker used by the loader methods.
        return -9223372036854775807L;
    }

    /**
     * A missing menu view counts as no overflow menu showing. When the overflow is showing, the
     * panel is closed. Otherwise the panel is opened only if the callback's prepare step returns
     * true, with the same feature id passed to close and open.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        s0_2 actionBar = (s0_2) target;
        ActionMenuView menuView = actionBar.a.a.r;
        boolean overflowShowing = false;
        if (menuView != null) {
            overflowShowing = menuView.isOverflowMenuShowing();
        }
        if (overflowShowing) {
            actionBar.b.onPanelClosed(108, menu);
        } else if (actionBar.b.onPreparePanel(0, null, menu)) {
            actionBar.b.onMenuOpened(108, menu);
        }
    }

    /**
     * Falls back when the description is null or empty, so the method returns null if the fallback
     * is also null.
     */
    @Override
    public final CharSequence getCurrentContentText(MediaSessionInfo player) {
        CharSequence description = player.getMediaMetadata().description;
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        return player.getMediaMetadata().fallbackDescription;
    }

    /**
     * Never returns null: when the display title is empty and the title is null, the result is the
     * empty string.
     */
    @Override
    public final CharSequence getCurrentContentTitle(MediaSessionInfo player) {
        CharSequence displayTitle = player.getMediaMetadata().displayTitle;
        if (!TextUtils.isEmpty(displayTitle)) {
            return displayTitle;
        }
        CharSequence title = player.getMediaMetadata().title;
        return title == null ? "" : title;
    }

    /**
     * Returns null when there is no artwork. BitmapFactory also yields null for bytes it cannot
     * decode.
     */
    @Override
    public final Bitmap getCurrentLargeIcon(MediaSessionInfo player, ArtworkListener callback) {
        byte[] artwork = player.getMediaMetadata().artworkData;
        if (artwork == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(artwork, 0, artwork.length);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final long firstAvailable(long first, long second) {
        return 0L;
    }

    @Override
    public final DataFetcher fetcherFor(Uri uri) {
        return new ContentUriFetcher((ContentResolver) target, uri);
    }

    /**
     * True as soon as any loader reports loading; an empty array gives false.
     */
    @Override
    public final boolean isLoading() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) target;
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to the bytes are
     * visible to the stream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final long count(long total) {
        return 1L;
    }

    /**
     * Each pass recomputes the earliest next-load position across all loaders and stops once every
     * loader reports Long.MIN_VALUE. A loader is advanced when it is the earliest, or when it is
     * not finished and sits at or before positionUs. For example, with loaders at 100 and 500 and
     * positionUs 200, only the first advances. Passes repeat while any loader makes progress, and
     * the result is true if any pass did.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean progressThisPass;
        do {
            long nextPosition = nextLoadPosition();
            if (nextPosition == Long.MIN_VALUE) {
                return madeProgress;
            }
            SequenceableLoader[] loaders = (SequenceableLoader[]) target;
            progressThisPass = false;
            for (SequenceableLoader loader : loaders) {
                long loaderPosition = loader.nextLoadPosition();
                // Advance loaders that are furthest behind or not ahead of the requested position.
                if (loaderPosition == nextPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    progressThisPass |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= progressThisPass;
        } while (progressThisPass);
        return madeProgress;
    }

    @Override
    public final int getWeight(Object font) {
        return ((FontEntry) font).weight;
    }

    /**
     * The result must be a Boolean, because unboxing a null result throws NullPointerException. A
     * success message includes the holder's v field, while a failure message carries no detail.
     */
    @Override
    public final void onSuccess(Object result) {
        q_2 holder = (q_2) target;
        if ((Boolean) result) {
            Logger2 logger = Logger2.forConfig((CleverTapInstanceConfig) holder.t);
            String tag = ConfigTags.tagFor((CleverTapInstanceConfig) holder.t);
            String message = "Product Config settings: writing Success " + holder.v;
            logger.log(tag, message);
        } else {
            Logger2 logger = Logger2.forConfig((CleverTapInstanceConfig) holder.t);
            String tag = ConfigTags.tagFor((CleverTapInstanceConfig) holder.t);
            logger.log(tag, "Product Config settings: writing Failed");
        }
    }

    /**
     * The previous item is computed from the view's pager, but the scroll is applied to the
     * holder's own pager.
     */
    @Override
    public final boolean perform(View view, AccessibilityCompatBase arguments) {
        ViewPager2 pager = (ViewPager2) view;
        ViewPagerHolder holder = (ViewPagerHolder) target;
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 ownPager = holder.pager;
        // When user input is disabled nothing scrolls, but the action still reports true.
        if (ownPager.isUserInputEnabled()) {
            ownPager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    @Override
    public final long firstIndex() {
        return 0L;
    }

    /**
     * Takes the minimum over loaders that have not finished, skipping Long.MIN_VALUE entries. For
     * loaders at 300, Long.MIN_VALUE and 150 the result is 150. An empty array, or one where every
     * loader has finished, returns Long.MIN_VALUE.
     */
    @Override
    public final long bufferedPosition() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) target;
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long position = loader.bufferedPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    @Override
    public void onStateChanged(int state) {}

    /**
     * Forwards the position to every loader, in array order.
     */
    @Override
    public final void reevaluateBuffer(long positionUs) {
        SequenceableLoader[] loaders = (SequenceableLoader[]) target;
        for (SequenceableLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final String toString() {
        // Only kind 20 treats target as a fragment and includes it in the text.
        switch (kind) {
            case 20:
                return super.toString() + "{fragment=" + target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Aggregates in the same way as bufferedPosition, so continueLoading gets Long.MIN_VALUE
     * exactly when every loader has finished or the array is empty.
     */
    @Override
    public final long nextLoadPosition() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) target;
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long position = loader.nextLoadPosition();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        return min == Long.MAX_VALUE ? Long.MIN_VALUE : min;
    }

    /**
     * Kind 14 builds a cache store from the pair held in target. Every other kind returns a fresh
     * SHA-256 digest holder on each call. Java platforms are required to provide SHA-256, so the
     * wrapped checked exception is not expected in practice.
     */
    @Override
    public final Object create() {
        switch (kind) {
            case 14: {
                ClientPair pair = (ClientPair) target;
                return new CacheStore((com.google.android.gms.common.h_2) pair.first, (StoreOptions) pair.second);
            }
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Ignores the index and returns the same holder for every position.
     */
    @Override
    public final DataSourceHolder sourceAt(long index) {
        return (DataSourceHolder) target;
    }

    @Override
    public final Object getTarget() {
        return target;
    }
}
