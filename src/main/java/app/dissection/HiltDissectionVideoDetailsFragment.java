/*
 * Gives a single-binding fragment its Hilt setup: a one-time injection step on attach, a lazily
 * built component manager, and a context wrapper that backs getContext. Both attach overloads
 * build the wrapper first and then read generatedComponent once, guarded by the injected flag. The
 * default view model factory is passed through ViewUtils.getFragmentFactory, and the layout
 * inflater is cloned around a Hilt context wrapper.
 */
package app.dissection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

import util.ComponentUtils;

public abstract class HiltDissectionVideoDetailsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read without the lock in generatedComponent, so it must be volatile for a manager built on
     * one thread to be seen whole on another.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block so that it runs once per instance, however many times attach is
     * called.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built on every attach path before the injection block; repeated calls to
        // ensureComponentContext do nothing once it exists.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            DissectionVideoDetailsGeneratedInjector injector = (DissectionVideoDetailsGeneratedInjector) generatedComponent();
            // These casts tie this base to DissectionVideoDetailsFragment; a component or subclass
            // of any other type throws ClassCastException here.
            DissectionVideoDetailsFragment fragment = (DissectionVideoDetailsFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment moved to a new activity would keep a wrapper tied to the old one, so
        // a mismatch fails this check.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            DissectionVideoDetailsGeneratedInjector injector = (DissectionVideoDetailsGeneratedInjector) generatedComponent();
            DissectionVideoDetailsFragment fragment = (DissectionVideoDetailsFragment) this;
        }
    }

    /**
     * Private here; only the attach methods and getContext call it.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two racing threads from each building a
        // manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null, so with the flag false this returns
        // null, and with it true the stored wrapper comes back.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is handed to ViewUtils.getFragmentFactory together with this fragment,
        // and its result is used in place of the base factory.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made around the inflater on each call, separate from the one getContext
        // returns.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
