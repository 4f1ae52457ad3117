/*
 * Adds Hilt fragment wiring to a single-binding base fragment. The first attach creates a context
 * wrapper around the base context. Once per instance, it gets the component from a lazily built
 * FragmentComponentManager, casts it to PelteTixFragmentInjector and casts this fragment to
 * PelteTixFragment. getContext returns that wrapper, the layout inflater is cloned with a fragment
 * context wrapper, and the default view model factory is routed through FactoryProvider.
 */
package app.peltetix.components;

import common.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.peltetix.basicscience.PelteTixFragment;

import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.FactoryProvider;

public abstract class HiltCornerFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() never shows another thread a
     * half-built instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Created once by ensureComponentManager and returned by getContext; it is also the reference
     * point for the different-activity check in onAttach(Activity).
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Guards the component cast so it runs only on the first call of either onAttach overload.
     */
    public boolean injected = false;
    /**
     * Result of isContextFixDisabled; when true, getContext returns the wrapper instead of null
     * even once the base context is null.
     */
    public boolean contextChecked;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();

        if (!injected) {
            injected = true;
            PelteTixFragmentInjector component = (PelteTixFragmentInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is a PelteTixFragment.
            var cornerFragment = (PelteTixFragment) this;
            component.getClass();
        }
    }
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is this one;
        // reattaching to a different activity fails here.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PelteTixFragmentInjector component = (PelteTixFragmentInjector) generatedComponent();
            var cornerFragment = (PelteTixFragment) this;
            component.getClass();
        }
    }

    /**
     * Both onAttach overloads and getContext call this; only the first call, while
     * componentContext is null, builds anything.
     */
    private void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
    @Nullable
    public final Context getContext() {
        // With no base context and the flag false, the fragment reports no context rather than
        // building a wrapper around null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @NonNull
    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return FactoryProvider.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflaterClone = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a fragment context wrapper built from the original inflater
        // and this fragment.
        return superLayoutInflaterClone.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflaterClone, this));
    }

}
