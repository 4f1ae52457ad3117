/*
 * Wires GTInstructionsFragment into Hilt. It serves a lazily built component and a context wrapper
 * created on first attach or first getContext call, and runs injection once. Attach sets the
 * order: initComponentManager runs first, then generatedComponent creates the
 * FragmentComponentManager if none exists.
 */
package app.ui.gt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.test.gt.GTInstructionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class GtHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    /**
     * Holds FragmentGetContextFix's disabled flag, read when the wrapper is built. getContext uses
     * it to decide whether to answer null after detach.
     */
    public boolean contextInjected;

    public boolean injectionDone = false;

    /**
     * Volatile is required by the double-checked locking in generatedComponent(); without it
     * another thread could see a partly built manager.
     */
    public volatile FragmentComponentManager componentSupplier;

    @Override
    public final Object generatedComponent() {
        // The unsynchronized first check skips locking once the manager exists. The second check
        // inside the lock stops two threads from each creating one.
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
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the superclass has no context and the fix flag was not set. Otherwise the
        // wrapper is returned, and it may outlive the attachment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Runs injection once per instance. The casts throw ClassCastException unless the
        // component is a GTInstructionsFragmentInjector and this is a GTInstructionsFragment.
        if (!injectionDone) {
            injectionDone = true;
            GTInstructionsFragmentInjector entryPoint = (GTInstructionsFragmentInjector) generatedComponent();
            GTInstructionsFragment injectedFragment = (GTInstructionsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity with IllegalStateException. It is checked
        // before initComponentManager, so the very first attach always passes.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            GTInstructionsFragmentInjector entryPoint = (GTInstructionsFragmentInjector) generatedComponent();
            GTInstructionsFragment injectedFragment = (GTInstructionsFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt wrapper built around the cloned inflater.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }


}
