/*
 * Gives a fragment a Hilt context wrapper and a lazily built FragmentComponentManager, and routes
 * its context, layout inflater and default view-model factory through them. Either onAttach
 * overload lets the superclass attach, builds the wrapper once, and then runs a one-time step
 * guarded by the injected flag. getContext hands out the wrapper instead of the base context once
 * it can be built. The concrete instance must be a SessionDetailsFragment, or the cast in onAttach
 * fails.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import com.zentatra.medace.ui.session.SessionDetailsFragment;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import filters.ViewUtils;
import util.ComponentUtils;

public abstract class SessionDetailsHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentProvider {
    /**
     * Null until initComponentManager first runs; after that it stays bound to the context of that
     * first call.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Recorded with the wrapper; getContext consults it only when the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile, so a thread that sees a non-null holder outside the lock also sees a fully built
     * one.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before the cast, so a second attach skips the step even if the first one threw.
     */
    public boolean injected = false;

    private void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = ComponentUtils.hasAppContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once, with double-checked locking.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; only the component and fragment types are checked.
        SessionDetailsComponent component = (SessionDetailsComponent) generatedComponent();
        SessionDetailsFragment fragment = (SessionDetailsFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        ComponentUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the check compares the new activity with the wrapper from an
        // earlier attach rather than with a fresh one.
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; only the component and fragment types are checked.
        SessionDetailsComponent component = (SessionDetailsComponent) generatedComponent();
        SessionDetailsFragment fragment = (SessionDetailsFragment) this;
        component.getClass();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and the flag is still false, so this
        // returns null; after a detach the flag is true, so the old wrapper is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }
}
