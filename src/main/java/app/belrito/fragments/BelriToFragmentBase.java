/*
 * Gives a view-binding fragment its own Hilt fragment component and routes its context, layout
 * inflater and default view model factory through it. ensureComponentManager wraps the host
 * context once into componentContext, and getContext returns that wrapper from then on.
 * generatedComponent lazily builds a single FragmentComponentManager under componentLock. The
 * first onAttach of an instance runs the injection type check, and every attach through the
 * Activity overload is checked against the activity of the cached wrapper.
 */
package app.belrito.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import checks.ComponentUtils;

import com.zentatra.medace.ui.belrito.BelriToFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

/**
 * Base for BelriToFragment that connects it to its generated component. The casts in onAttach
 * fail if the subclass or the component is of any other type.
 */
public abstract class BelriToFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Made on the first attach and never cleared in this class, so it keeps pointing at the first
     * host.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder that was published
     * under the lock.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final Object componentLock = new Object();

    /**
     * Keeps the type check to one run per instance, whichever onAttach overload gets there first.
     */
    public boolean componentContextSet = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!componentContextSet) {
            componentContextSet = true;
            // Checks the component and fragment types used for injection.
            BelriToFragmentInjector injector = (BelriToFragmentInjector) generatedComponent();
            BelriToFragment fragment = (BelriToFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when nothing is cached yet or the cached wrapper belongs to the attaching activity;
        // a different activity would leave componentContext tied to the old one.
        ComponentUtils.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!componentContextSet) {
            componentContextSet = true;
            // Checks the component and fragment types used for injection.
            BelriToFragmentInjector injector = (BelriToFragmentInjector) generatedComponent();
            BelriToFragment fragment = (BelriToFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped for this fragment instead of the
        // inflater's own context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the holder exists; the inner one stops two threads
        // that both saw null from making two managers.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    private void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Read only when the wrapper is made, so getContext keeps using the value from the
            // first attach.
            disableGetContextFix =
                    ComponentUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /*
     * When set, getContext() keeps returning the wrapped context even while the fragment
     * has no context of its own.
     */
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils
                .createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
