/*
 * onAttach creates the context wrapper once and then asks generatedComponent for the component, so
 * the FragmentComponentManager exists before injection. getContext, onGetLayoutInflater and the
 * ViewModel factory then serve Hilt-aware objects. Nothing in this class resets componentManager,
 * contextInjected or injectionDone, so a reattached instance keeps its first wrapper and skips
 * injection.
 */
package app.ui.workbook;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.checkyourmemory.workbooktest.QuavaTixFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for QuavaTixFragment that builds its component lazily and hands out a wrapped context. The
 * casts in onAttach fail unless the concrete class is QuavaTixFragment.
 */
public abstract class WorkbookHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    /**
     * Set from FragmentGetContextFix when the wrapper is created; true lets getContext keep
     * returning the wrapper after the superclass context is gone.
     */
    public boolean contextInjected;

    public boolean injectionDone = false;

    /**
     * Volatile so that the double-checked creation in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentSupplier;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check avoids taking componentLock on every call, and
        // the inner one prevents two managers being created under a race.
        if (componentSupplier == null) {
            synchronized (componentLock) {
                if (componentSupplier == null) {
                    componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        return componentSupplier.generatedComponent();
    }

    private void initComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed in the same step as the wrapper, so contextInjected can be true only when
            // componentManager is non-null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach with the flag false, this returns null. With the flag true, the existing
        // wrapper is returned and initComponentManager does nothing.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass's default factory to Hilt, which wraps it for injected ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Guarded by injectionDone, so a second onAttach call through either overload does not
        // repeat the component lookup.
        if (!injectionDone) {
            injectionDone = true;
            QuavaTixFragmentInjector entryPoint = (QuavaTixFragmentInjector) generatedComponent();
            QuavaTixFragment injectedFragment = (QuavaTixFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to this same activity, or
        // IllegalStateException is thrown.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            QuavaTixFragmentInjector entryPoint = (QuavaTixFragmentInjector) generatedComponent();
            QuavaTixFragment injectedFragment = (QuavaTixFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }


}
