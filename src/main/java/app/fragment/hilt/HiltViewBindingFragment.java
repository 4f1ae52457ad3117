/*
 * Base for ordinary fragments that obtain their dependencies from a Hilt component. Attaching
 * creates a context wrapper once and guards against reattachment to another activity, and the
 * component manager is built lazily with double-checked locking. getContext, the ViewModel factory
 * and the layout inflater all go through that wrapper. A single injected flag limits the
 * attach-time block to one run across both onAttach overloads.
 */
package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.account.deleteaccount.DeleteAccountFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

/**
 * A ViewBinding fragment whose dependencies come from Hilt.
 * @param <VB> The ViewBinding type
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding>
    extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {

    /**
     * Read outside the lock, hence volatile: a half-built manager must never be visible.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Null until the first attach; the Activity overload relies on that to tell a first attach
     * from a repeat.
     */
    public ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            DeleteAccountFragmentInjector injector = (DeleteAccountFragmentInjector) generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // True for a first attach or for the same activity again; another activity triggers the
        // retained-fragment failure.
        boolean isNull = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
              ComponentUtils.checkState(isNull,
            "onAttach called multiple times with different Context! "
                  + "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            DeleteAccountFragmentInjector injector = (DeleteAccountFragmentInjector) generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            Objects.requireNonNull(injector);
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // The outer null test skips locking once the manager exists; the inner one stops a second
        // thread that waited on the lock from building another manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // With no base context and contextValid false, the fragment has no usable context, so null
        // is returned; otherwise the wrapper is returned, built here if needed.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superProvider = super.getDefaultViewModelProviderFactory();
        // The default factory is wrapped by ViewUtils so that Hilt-aware ViewModels can be
        // created.
        return ViewUtils.hiltViewModelFactory(this, superProvider);
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // super.getContext is required, because the overridden getContext would re-enter this
            // method before the wrapper exists.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextValid = ComponentUtils.isValidContext(super.getContext());
        }
    }

    public boolean contextValid;

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
