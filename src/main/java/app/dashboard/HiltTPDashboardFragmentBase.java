/*
 * Base for dashboard fragments on BaseFragment that binds them to a Hilt fragment component. On
 * attach it builds the component-aware ContextWrapper once from the host context. The first attach
 * also casts the lazily created component and the fragment itself to their expected types.
 * getContext and onGetLayoutInflater then expose that wrapper. The ViewModel factory comes from
 * ViewUtils.createFactory applied to the superclass default.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import checks.ComponentUtils;

import com.zentatra.medace.ui.tpdashboard.TPDashBoardFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

public abstract class HiltTPDashboardFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built by the first ensureContext call that finds it null, then never replaced.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Records ComponentUtils.isContextReady for the raw context at wrapper creation; read by
     * getContext.
     */
    public boolean contextReady;
    /**
     * Volatile and written only under componentLock, so generatedComponent's first null check
     * needs no lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // With AndroidX, this super call invokes onAttach(Activity) when an activity hosts the
        // fragment, so that override normally runs the check and casts first.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // The flag is set before the casts, so they run at most once per instance even if one
            // throws.
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            TPDashboardFragmentInjector injector = (TPDashboardFragmentInjector) generatedComponent();
            TPDashBoardFragment fragment = (TPDashBoardFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = componentContext;
        // A null wrapper means first attach and passes; otherwise the wrapper's activity must be
        // the one now given.
        ComponentUtils.checkCondition(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Placed after the check so it compares against the earlier wrapper rather than one built
        // from this call.
        ensureContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            TPDashboardFragmentInjector injector = (TPDashboardFragmentInjector) generatedComponent();
            TPDashBoardFragment fragment = (TPDashBoardFragment) this;
        }
    }

    private void ensureContext() {
        // Guards a single build: later reattachments keep the first wrapper and contextReady
        // value.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ComponentUtils.isContextReady((super.getContext()));
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only if there is no raw context and none was ready at wrapper creation;
        // otherwise the stored wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use a LayoutInflater bound to the wrapped context
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps inflater settings but gives inflated views the component wrapper as
        // their context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
