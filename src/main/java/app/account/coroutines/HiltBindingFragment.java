/*
 * Connects a view-binding fragment to Hilt's fragment component and runs the AccountFragment
 * injector step once per instance. initInjection wraps the host context on attach, and
 * generatedComponent lazily builds one FragmentComponentManager. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment, and the default ViewModel factory
 * goes through ViewUtils.hiltFactory.
 */
package app.account.coroutines;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.account.AccountFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Monitor for the double-checked creation of componentHolder.
     */
    public final Object lock = new Object();

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    /**
     * Copied from the FragmentGetContextFix flag at first init; when true, getContext keeps
     * returning the wrapper after detach.
     */
    public boolean injected;
    public android.content.ContextWrapper componentManager;
    /**
     * Whichever onAttach overload runs first does the injector step; the flag stops the other from
     * repeating it.
     */
    public boolean injectionDone = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjection();
        if (!injectionDone) {
            injectionDone = true;
            // only the casts and the null check of the generated injector remain
            AccountFragmentInjector injector = (AccountFragmentInjector) generatedComponent();
            AccountFragment fragment = (AccountFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach; afterwards the activity behind the kept wrapper must equal the
        // one now attaching, otherwise checkState throws.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjection();
        if (!injectionDone) {
            injectionDone = true;
            AccountFragmentInjector injector = (AccountFragmentInjector) generatedComponent();
            AccountFragment fragment = (AccountFragment) this;
            injector.getClass();
        }
    }

    public final void initInjection() {
        if (componentManager == null) {
            // Later calls skip this block, so both the wrapper and the flag stay fixed from the
            // first host.
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Detached with the flag off gives null, like a plain fragment; otherwise initInjection
        // runs and the wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initInjection();
        return componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper around the inflater on each call.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.hiltFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
