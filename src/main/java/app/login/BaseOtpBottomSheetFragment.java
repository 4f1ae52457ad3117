/*
 * Wires the OTP bottom sheet into Hilt at attach time. The first attach builds a context wrapper
 * around the fragment's context and fetches the generated component as an
 * OtpBottomSheetFragmentInjector. One FragmentComponentManager is created lazily under
 * componentLock, and getContext and onGetLayoutInflater return contexts that carry the component.
 * ViewModels are built by Hilt's default fragment factory around the inherited one. Per instance,
 * the wrapper and the flags are written once and never cleared.
 */
package app.login;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.login.OtpBottomSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt component plumbing for OtpBottomSheetFragment.
public abstract class BaseOtpBottomSheetFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Guards creation of generatedComponentHolder so concurrent first calls to generatedComponent
     * build only one manager.
     */
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentManager;
    /**
     * Decides what getContext returns after detach: null when false, the cached wrapper when true.
     */
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    /**
     * Flipped before fetching the component, so the injection block runs at most once per fragment
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different activity; the cached wrapper is tied to the first
        // one and is not rebuilt.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpBottomSheetFragmentInjector injector = (OtpBottomSheetFragmentInjector) generatedComponent();
            OtpBottomSheetFragment fragment = (OtpBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            OtpBottomSheetFragmentInjector injector = (OtpBottomSheetFragmentInjector) generatedComponent();
            OtpBottomSheetFragment fragment = (OtpBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited factory, so ViewModels requested through
        // this fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Checked before initComponentManager so a detached fragment does not build a wrapper
        // around a null context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    private void initComponentManager() {
        // First call only; the wrapper and contextAvailable are computed together and then kept
        // for the fragment's lifetime.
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
}
