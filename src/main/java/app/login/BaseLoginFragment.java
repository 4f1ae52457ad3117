/*
 * Attaches the login fragment to its Hilt fragment component. On first attach it wraps the
 * fragment's context and fetches the component, created once under a lock, as a
 * LoginFragmentInjector. That wrapper is what getContext and the layout inflater expose
 * afterwards, and the default ViewModel factory is replaced with Hilt's fragment factory wrapping
 * the inherited one. The wrapper, the context flag and the injected flag are each written once per
 * instance.
 */
package app.login;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.login.LoginFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt component plumbing for LoginFragment.
public abstract class BaseLoginFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentManager;
    /**
     * Read together with the wrapper; if false, getContext yields null whenever the underlying
     * fragment context is null.
     */
    public boolean contextAvailable;
    /**
     * Double-checked locking on componentLock gives exactly one manager per fragment; volatile
     * makes the unlocked first read see a fully built object.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block so repeated or overlapping onAttach calls run it only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Fails the state check if an existing wrapper resolves to a different activity than the
        // one now attaching, since the wrapper is never rebuilt.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Public here, unlike the bottom sheet variants; a no-op after the first successful call
     * because the wrapper is cached.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation clones the inflater around a fresh wrapper so inflated views see the
        // fragment's component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            LoginFragmentInjector injector = (LoginFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }
}
