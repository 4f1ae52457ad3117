/*
 * Adapter that keeps one untyped target and casts it differently for each role. As loader
 * callbacks it treats the target as a SignInHubActivity: it builds an accounts loader and closes
 * the activity when loading ends. As a DRM event listener it calls open() on the target's field a
 * for every event. The static factory instead wraps a platform CollectionInfo. Each method assumes
 * the target has the type its role needs, and any other type throws ClassCastException.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Set;

import androidx.loader.content.Loader;
import auth.AccountsLoader;
import drm.DrmSessionEventListener;
import loaders.LoaderCallbacks;
import media.MediaPeriodId;
import signin.AccountsHolder;

public final class LoaderCallbacksAdapter implements LoaderCallbacks, DrmSessionEventListener {
    public final Object target;

    /**
     * The parameter order differs from obtain, which takes hierarchical third and selectionMode
     * last, so the arguments are reordered here.
     */
    public static LoaderCallbacksAdapter ofCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new LoaderCallbacksAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }

    /**
     * Builds the loader over the shared AccountsHolder set. The empty synchronized block only
     * waits until no other thread holds the set's monitor.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        SignInHubActivity signInHubActivity = (SignInHubActivity)this.target;
        Set set = AccountsHolder.accounts;
        // Takes the set's lock once before handing it to the loader.
        synchronized (set) {
        }
        return new AccountsLoader(signInHubActivity, set);
    }

    /**
     * All four DRM callbacks act the same way whatever the window index, period id or error: each
     * opens the target's field a.
     */
    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        ((com.google.android.exoplayer2.drm.g_2)(this.target)).a.open();
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        ((com.google.android.exoplayer2.drm.g_2)(this.target)).a.open();
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        ((com.google.android.exoplayer2.drm.g_2)(this.target)).a.open();
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception error) {
        ((com.google.android.exoplayer2.drm.g_2)(this.target)).a.open();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        SignInHubActivity signInHubActivity = (SignInHubActivity)this.target;
        // The loader's data is ignored. The sign-in result the activity holds is private to it,
        // so the activity closes with a cancelled result.
        signInHubActivity.setResult(android.app.Activity.RESULT_CANCELED);
        signInHubActivity.finish();
    }

    /**
     * No loader data is kept, so there is nothing to release on reset.
     */
    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * The target's type is not checked here, so a mismatch surfaces only when a callback casts it.
     */
    public LoaderCallbacksAdapter(Object target) {
        this.target = target;
    }
}
