/*
 * Abstract base fragment that links a view-binding fragment to a Hilt fragment component. The
 * first call to generatedComponent creates the component manager under a lock. getContext and the
 * layout inflater both return context wrappers tied to this fragment, so code that uses the
 * fragment's context or its inflated views can reach that component. Each onAttach overload builds
 * the context wrapper before the one-time injection step, which is guarded by the injected flag
 * and itself calls generatedComponent.
 */
package app.subscription2;

import utils.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import com.zentatra.medace.ui.subscription.subscriptionDetails.SubscriptionDetailsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

public abstract class HiltBindingDetailsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements
        GeneratedComponentManager<Object> {

    /**
     * Assigned only inside the synchronized block. It is volatile so that a thread which reads it
     * as non-null outside the lock also sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final Object componentLock = new Object();

    /**
     * Set to true before the injection step in both onAttach overloads, so a later attach call
     * skips the step.
     */
    public boolean injected = false;

    /**
     * Returns the Hilt generated component of this fragment, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // The outer check avoids taking the lock once the holder exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    /**
     * Built once by ensureComponentManager from the host context and kept afterwards. getContext
     * returns this wrapper instead of the raw host context.
     */
    public android.content.ContextWrapper componentManager;

    public boolean parentContextPresent;

    /**
     * Returns the Hilt context wrapper, or null when the fragment has no context of its own.
     */
    @Override
    public final Context getContext() {
        // With no host context this returns null. The exception is when the flag recorded at
        // wrapper creation is set: the wrapper already exists then, so it is returned.
        if (super.getContext() == null && !parentContextPresent) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default factory goes to ViewUtils together with this fragment, and whatever
        // factory comes back becomes this fragment's default.
        return ViewUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same host context right after the wrapper is assigned. getContext
            // reads it to decide whether a null host context still yields the wrapper.
            parentContextPresent = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The fragment has no injected fields; the cast only checks the component type.
            ((SubscriptionDetailsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager =
                this.componentManager;
        // Any wrapper left by an earlier attach must resolve to this same activity. Attaching one
        // instance to a second activity fails here with the given message.
        ComponentUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The fragment has no injected fields; the cast only checks the component type.
            ((SubscriptionDetailsFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    /**
     * Wraps the inflater's context so inflated views can reach the Hilt generated component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around this inflater rather than reusing
        // componentManager.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }
}
