/*
 * Dialog-fragment base that lazily builds a Hilt context wrapper and component manager. getContext
 * returns the wrapper, and the layout inflater uses it. Each onAttach overload first builds the
 * wrapper, then runs inject once, guarded by injectionDone. generatedComponent creates the
 * FragmentComponentManager once under componentLock, and inject casts its result and this fragment
 * to the types it expects.
 */
package app.submittest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.test.mcqs.submittest.SubmitTestDialogFragment;

import components.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltViewBindingDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean injected = false;
    /**
     * Set before inject runs, so a second onAttach on the same instance skips injection.
     */
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and no wrapper was built over a Hilt
        // context; otherwise the wrapper is created on first use.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component wrapper as their context instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Resolves the injector and checks this fragment's type.
    private void inject() {
        HiltViewBindingDialogFragment_GeneratedInjector injector = (HiltViewBindingDialogFragment_GeneratedInjector) generatedComponent();
        SubmitTestDialogFragment hiltFragment = (SubmitTestDialogFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails when a wrapper already exists and its activity differs from the activity
        // now attaching.
        ComponentUtils.check(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                // The null test is repeated inside the lock so two racing threads create only one
                // manager; the volatile field makes it visible to other threads.
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void initComponentManager() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the base context is a Hilt context; getContext reads this flag when
            // the base context is null.
            injected = ComponentUtils.isHiltContext(super.getContext());
        }
    }
}
