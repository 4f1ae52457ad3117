/*
 * Gives a view-binding bottom sheet the same Hilt wiring as HiltBindingFragment and runs the
 * AccountSwitcherBottomSheetFragment injector step once per instance. Attaching wraps the host
 * context in componentManager, and generatedComponent lazily creates one FragmentComponentManager.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory hand out fragment-scoped
 * wrappers or factories built on them.
 */
package app.account.coroutines;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.account.AccountSwitcherBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class HiltBottomSheetFragment<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager {
    /**
     * Guards creation of componentHolder.
     */
    public final Object lock = new Object();
    /**
     * Volatile so a reader outside the lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Set once from the FragmentGetContextFix flag; when true, getContext still returns the
     * wrapper after super.getContext() turns null.
     */
    public boolean injected;

    /**
     * Null until the first attach and never replaced afterwards, so it keeps wrapping the first
     * host.
     */
    public android.content.ContextWrapper componentManager;
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        // Both overloads can reach this block; the flag limits the injector step to the first.
        if (!injectionDone) {
            injectionDone = true;
            // only the casts and the null check of the generated injector remain
            AccountSwitcherBottomSheetFragmentInjector injector = (AccountSwitcherBottomSheetFragmentInjector) generatedComponent();
            AccountSwitcherBottomSheetFragment fragment = (AccountSwitcherBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentManager is still null; a later attach from
        // another activity fails the state check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
        if (!injectionDone) {
            injectionDone = true;
            AccountSwitcherBottomSheetFragmentInjector injector = (AccountSwitcherBottomSheetFragmentInjector) generatedComponent();
            AccountSwitcherBottomSheetFragment fragment = (AccountSwitcherBottomSheetFragment) this;
            injector.getClass();
        }
    }

    /**
     * Private here; runs only while componentManager is null, reading super.getContext() for both
     * values.
     */
    private void initInjection() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock once the holder exists.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when detached and the flag is off.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initInjection();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.hiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built from the inflater, not from componentManager, and a new one is made
        // per call.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
