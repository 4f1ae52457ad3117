/*
 * Hilt base for a bottom-sheet fragment with view binding. On attach it wraps the base context in
 * a FragmentContextWrapper, and on the first attach it fetches the fragment component and casts it
 * and this fragment to the expected types. The FragmentComponentManager is built lazily under
 * componentLock and cached in a volatile field, so every caller shares one instance. getContext
 * and the inflater expose Hilt wrappers, and the ViewModel factory is wrapped by ViewUtils.
 * initComponentManager is private here and runs from both attach overloads and from getContext.
 */
package bottomsheet;

import util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import app.ui.base.BaseBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBottomSheetBaseFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created by the first initComponentManager call. onAttach(Activity) uses it to find the
     * activity it was bound to.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Set from whether the base context is a fragment context. getContext uses it to decide
     * whether to hand out the wrapper when the base context is null.
     */
    public boolean contextInitialized;

    public final Object componentLock = new Object();

    /**
     * Volatile, because generatedComponent reads it without holding componentLock.
     */
    public volatile FragmentComponentManager generatedComponentCache;


    // Whether injection has already run.
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            // Flagged before the cast step so a second onAttach, from either overload, leaves it
            // alone.
            injected = true;
            // The casts check that the component and this fragment have the expected types.
            VideoDownloadBottomSheetFragmentInjector injector = (VideoDownloadBottomSheetFragmentInjector) generatedComponent();
            VideoDownloadBottomSheetFragment fragment = (VideoDownloadBottomSheetFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the field directly. It is true when no wrapper exists or the wrapper's activity is
        // this one, and false when the fragment was kept across activities.
        boolean checkState = this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity;
        ComponentUtils.checkState(checkState, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            VideoDownloadBottomSheetFragmentInjector injector = (VideoDownloadBottomSheetFragmentInjector) generatedComponent();
            VideoDownloadBottomSheetFragment fragment = (VideoDownloadBottomSheetFragment) this;
        }

    }

    private void initComponentManager() {
        if (this.componentManager == null) {
            // Cast from createContextWrapper's declared return type to the field's type.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = ComponentUtils.isFragmentContext(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Without the inner test, two threads that both saw null could
        // each assign a different manager.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is missing and contextInitialized is false.
        // Every other call yields the wrapper, creating it if needed.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    /**
     * Returns the default ViewModelProvider.Factory wrapped for Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflator = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into a wrapper around the inflater and this fragment gives inflated views the
        // Hilt fragment context, not the plain one.
        return layoutInflator.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflator, this));
    }
}
