/*
 * Hilt base for a view-binding fragment. On attach it wraps the base context in a k_2 instance,
 * and on the first attach it fetches the fragment component and casts it and this fragment to the
 * expected types. A single FragmentComponentManager is created lazily under componentLock and
 * cached in a volatile field. getContext returns the k_2 wrapper, the layout inflater is cloned
 * into a fresh k_2, and the default ViewModel factory passes through ViewUtils.wrapFactory. Each
 * onAttach overload runs initComponentManager before the cast step.
 */
package app.freetrail;

import util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.subscription.freeTrail.StartFreeTrailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class HiltSubscriptionBaseFragment<VB extends ViewBinding> extends app.ui.base.BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentManager from the base context and this fragment.
     * onAttach(Activity) reads it back to find the activity it belongs to.
     */
    public dagger.hilt.android.internal.managers.k_2 componentManager;

    public boolean contextInitialized;

    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;


    /**
     * Guards the cast step so it happens on the first attach only, whichever overload arrives
     * first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            StartFreeTrailFragmentInjector injector = (StartFreeTrailFragmentInjector) this.generatedComponent();
            StartFreeTrailFragment fragment = (StartFreeTrailFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k_2 wrapper = this.componentManager;
        // Passes when no wrapper exists yet, or when the wrapper's activity matches the one
        // attaching. A wrapper left over from another activity makes it false.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        ComponentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            StartFreeTrailFragmentInjector injector = (StartFreeTrailFragmentInjector) this.generatedComponent();
            StartFreeTrailFragment fragment = (StartFreeTrailFragment) this;
        }

    }

    public final void initComponentManager() {
        // The first call wins. Later attaches reuse this wrapper rather than rebuilding it from a
        // new base context.
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.k_2(super.getContext(), this);
            this.contextInitialized = ComponentUtils.isFragmentContext(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentCache == null) {
            // Locks only while the cache is empty. The second null test inside the lock keeps two
            // racing threads from each creating a manager.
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
        // Returns null before any base context exists, unless contextInitialized was already set.
        // Any other call creates the wrapper if needed and returns it.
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
        // The wrapper is built around the inflater, not taken from componentManager, so inflated
        // views see a context tied to this fragment.
        return layoutInflator.cloneInContext(new dagger.hilt.android.internal.managers.k_2(layoutInflator, this));
    }
}
