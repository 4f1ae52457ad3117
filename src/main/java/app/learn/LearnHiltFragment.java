/*
 * Connects LearnFragment to Hilt. The fragment's component is created lazily, its context and
 * layout inflater are handed out wrapped, and injection runs once on first attach.
 * initComponentManager builds the wrapper from the superclass context, and generatedComponent
 * builds the FragmentComponentManager under componentLock; both are reused afterwards.
 */
package app.learn;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.learn.LearnFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LearnHiltFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    /**
     * Typed as FragmentContextWrapper, so the result of createContextWrapper is cast and would
     * throw ClassCastException for another wrapper type.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public boolean contextInjected;

    public boolean injectionDone = false;

    /**
     * Volatile so that the double-checked creation in generatedComponent() hands a fully constructed manager to any
     * thread.
     */
    public volatile FragmentComponentManager componentSupplier;

    @Override
    public final Object generatedComponent() {
        // Checking again inside componentLock keeps threads that raced past the outer check from
        // each creating a manager.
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
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // contextInjected becomes true only together with the wrapper. So when the superclass
        // context is null, the initComponentManager call below never wraps null.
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
        // injectionDone limits this to one run even if both onAttach overloads fire. The two casts
        // fail with ClassCastException on a component or instance of another type.
        if (!injectionDone) {
            injectionDone = true;
            LearnFragmentInjector entryPoint = (LearnFragmentInjector) generatedComponent();
            LearnFragment injectedFragment = (LearnFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before initComponentManager, so a first attach always passes and a later attach
        // to another activity throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            LearnFragmentInjector entryPoint = (LearnFragmentInjector) generatedComponent();
            LearnFragment injectedFragment = (LearnFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone's context is replaced by a Hilt wrapper built around the inflater, so inflated
        // views resolve through it.
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        return cloned.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(cloned, this));
    }


}
