package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.account.appshare.AppShareFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for AppShareFragment. It builds this fragment's component lazily and hands out a
 * fragment context wrapper made from the host context.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * True when the context seen by injectContext was an activity context. It is set only together
     * with componentManager.
     */
    public boolean injected;
    /**
     * volatile so the unlocked read in generatedComponent sees a fully built holder.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the component check runs once per instance.
     */
    public boolean injectedFlag = false;

    /**
     * Called when the Fragment is attached to the specified {@link Context}.
     * Sets up the context wrapper and resolves the component once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is AppShareFragment.
            AppShareFragment fragment = (AppShareFragment) this;
            injector.getClass();
        }
    }

    /**
     * Called when the Fragment is attached to the specified {@link Activity}.
     * Sets up the context wrapper and resolves the component once.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentManager is never rebuilt, so a second attach must come from the same activity
        // it was made from.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            AppShareFragment fragment = (AppShareFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps this to one FragmentComponentManager per instance.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached and never bound to an activity context, this returns null like the
        // platform method. Otherwise it returns the fragment context wrapper, even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the context wrapper for this fragment once.
     */
    public final void injectContext() {
        // Only the first context counts, so later attaches leave componentManager and injected
        // unchanged.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }

    /**
     * Returns the inflater from {@code super}, cloned onto this fragment's context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

}
