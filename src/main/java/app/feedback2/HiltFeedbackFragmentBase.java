/*
 * Attaches a Hilt-style dependency component and a wrapped Context to a fragment base whose
 * instances are cast to FeedbackFragment. Both onAttach overloads build the context wrapper on
 * first use and then, once per instance, fetch the component and cast it and the fragment, though
 * no members are injected. The component manager is created lazily under a lock. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through the wrapper or a helper.
 */
package app.feedback2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.feedback.FeedbackFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFeedbackFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first initializeComponentContext call and never replaced afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Computed together with the wrapper; when true, getContext returns the wrapper even while the
     * base context is null.
     */
    public boolean contextWrapperDisabled;
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads so the cast block runs at most once per instance,
     * whichever overload runs first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // nothing is injected; the casts only check the component and fragment types
            FeedbackFragmentInjector injector = (FeedbackFragmentInjector) generatedComponent();
            FeedbackFragment fragment = (FeedbackFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Rejects a second attach to a different activity: once a wrapper exists, its activity
        // must be the one now passed in.
        ComponentUtils.require(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FeedbackFragmentInjector injector = (FeedbackFragmentInjector) generatedComponent();
            FeedbackFragment fragment = (FeedbackFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second check inside stops two threads from each creating one.
            synchronized (this.lock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null, this returns null unless the wrapper is disabled, rather
        // than building a wrapper around null.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // Both fields are set only here, on the first call, so a later change of base context
            // does not refresh them.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = ComponentUtils.isWrapperDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Returns a clone bound to a wrapper built from the inflater, so inflated views see that
        // wrapper rather than the inflater's own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
