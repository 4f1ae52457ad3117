/*
 * Attaches Hilt to a view-binding fragment by wrapping its context. initComponentManager stores a
 * ViewComponentManager.FragmentContextWrapper built from the base context, and on the first attach
 * the fragment component is fetched and cast along with this fragment to the expected types. The
 * component manager is made lazily, once, behind componentLock, and held in a volatile field.
 * getContext returns the stored wrapper, onGetLayoutInflater clones the inflater into another
 * wrapper, and the ViewModel factory is wrapped by ViewUtils. Both onAttach overloads run
 * initComponentManager before the cast step.
 */
package app.zoomimage;

import util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.zoomimageview.ZoomImageViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class HiltZoomBaseFragment<VB extends ViewBinding> extends app.ui.base.BaseFragment<VB> implements GeneratedComponentManager<Object> {


    /**
     * Set once, then read by getContext and by the activity check in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean contextInitialized;

    public final Object componentLock = new Object();

    /**
     * Volatile publication lets generatedComponent test it outside the lock.
     */
    public volatile FragmentComponentManager generatedComponentCache;


    /**
     * Flipped to true before the first cast, so repeated onAttach calls do no further work here.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            ZoomImageViewFragmentInjector injector = (ZoomImageViewFragmentInjector) this.generatedComponent();
            ZoomImageViewFragment fragment = (ZoomImageViewFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper callback = this.componentManager;
        // True for a first attach with no wrapper, or for a re-attach to the same activity. False
        // when the stored wrapper points at another activity.
        boolean result = callback == null || FragmentComponentManager.findActivity(callback) == activity;
        ComponentUtils.checkState(result, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            ZoomImageViewFragmentInjector injector = (ZoomImageViewFragmentInjector) this.generatedComponent();
            ZoomImageViewFragment fragment = (ZoomImageViewFragment) this;
        }

    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // createContextWrapper is declared to return a broader type, so the result is cast to
            // the field's FragmentContextWrapper type.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the base context counts as a fragment context. getContext uses this
            // flag to keep returning the wrapper once the base context is gone.
            this.contextInitialized = ComponentUtils.isFragmentContext(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentCache == null) {
            // Only the first callers take the lock. Rechecking inside it means exactly one
            // FragmentComponentManager is ever assigned.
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
        // Null here means no base context and no flag from an earlier init. Otherwise the lazily
        // made wrapper is returned.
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
        // Inflation then runs against a wrapper of the inflater and this fragment, so Hilt can
        // resolve view dependencies from the fragment.
        return layoutInflator.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflator, this));
    }
}
