/*
 * Hilt plumbing for a list bottom sheet built on view binding. It provides a lazily created
 * fragment component, a cached context wrapper returned by getContext, and a wrapped layout
 * inflater. A one-time injection step runs from whichever onAttach overload is called first. Both
 * overloads create the wrapper before injecting, because injection asks for the component.
 */
package ixvinor;

import utils.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseListBottomSheetFragment;

import androidx.viewbinding.ViewBinding;
import com.zentatra.medace.ui.ixvinor.IxviNorFilterSheet;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

/**
 * Hilt base for IxviNorFilterSheet; injection casts this to that type, so any other
 * subclass fails at attach.
 */
public abstract class HiltBindingSheet<T, VB extends ViewBinding> extends BaseListBottomSheetFragment<T, VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that calling both onAttach overloads injects only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Two null checks, one outside and one inside the lock: the outer skips locking after
        // creation, the inner prevents a second manager when threads race.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) generatedComponentHolder = new FragmentComponentManager(this);
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    /**
     * Created once by ensureComponentManager and reused for every later getContext call.
     */
    public android.content.ContextWrapper componentManager;
    public boolean parentContextPresent;

    @Override
    public final Context getContext() {
        // If there is no host context and the stored flag is false, the answer is null. Otherwise
        // the wrapper is ensured and returned.
        if (super.getContext() == null && !parentContextPresent) return null;
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewUtils receives this sheet and the platform default factory, and its result becomes
        // the default factory.
        return ViewUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once with the wrapper. getContext uses it to decide whether a missing host
            // context still returns the wrapper.
            parentContextPresent = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag is set before calling the injector, so a reentrant attach would not inject
        // twice.
        if (!injected) {
            injected = true;
            ((IxviNorFilterSheet_GeneratedInjector) generatedComponent()).injectIxviNorFilterSheet((IxviNorFilterSheet) (Object) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // If a wrapper exists from an earlier attach, its activity must be this one. Otherwise the
        // check fails with the retained-fragment message.
        ComponentUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((IxviNorFilterSheet_GeneratedInjector) generatedComponent()).injectIxviNorFilterSheet((IxviNorFilterSheet) (Object) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own wrapper on each call, built from the inflater rather than from
        // componentManager.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}
