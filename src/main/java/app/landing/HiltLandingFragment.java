/*
 * Adds Hilt plumbing to the landing fragment: a FragmentComponentManager is created on first use
 * under a lock, and the host context is wrapped once and then returned by getContext. The onAttach
 * overloads build that wrapper, reject reattachment to a different activity, and fetch the
 * LandingEntryPoint once under fragmentInjected. The layout inflater and the default ViewModel
 * factory are also replaced with versions tied to this fragment.
 */
package app.landing;

import util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.landing.LandingFg;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.base.BaseFragment;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltLandingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextReady;

    /**
     * Volatile so that the unlocked read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock means that losing a race reuses the winner's manager
        // instead of creating another.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        // Only the first call creates the wrapper; later attaches reuse it, which is what the
        // activity check in onAttach(Activity) guards.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and contextReady still false, callers get null rather than a
        // wrapper around nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both overloads can fire during a single attach, so this flag keeps the entry-point
        // lookup to one run.
        if(!fragmentInjected) {
            fragmentInjected = true;
            LandingEntryPoint entryPoint = (LandingEntryPoint) generatedComponent();
            // Only the concrete fragment may be injected through this base
            LandingFg fragment = (LandingFg) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fragments can't be reused with different Activitys/Contexts
        ComponentUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if(!fragmentInjected) {
            fragmentInjected = true;
            LandingEntryPoint entryPoint = (LandingEntryPoint) generatedComponent();
            // Only the concrete fragment may be injected through this base
            LandingFg fragment = (LandingFg) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new wrapper on each call, so inflated views see the
        // fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
