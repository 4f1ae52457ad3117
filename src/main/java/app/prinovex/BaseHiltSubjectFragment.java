/*
 * Gives the subject-details fragment a Hilt component and a fragment context wrapper, each made
 * lazily and then kept. Attaching first lets the superclass record the host. injectContext then
 * wraps the host context once, and a one-time block resolves the component and casts it and this
 * to the expected types. getContext, onGetLayoutInflater and the view model factory all build on
 * that stored state. The Activity overload checks that an existing wrapper belongs to the same
 * activity.
 */
package app.prinovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseStickyListFragment;

import com.zentatra.medace.ui.prinovex.TPSubjectDetailsFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for TPSubjectDetailsFragment. It builds the component lazily and serves a fragment
 * context wrapper made from the host context.
 */
public abstract class BaseHiltSubjectFragment<C extends ViewBinding, S extends ViewBinding>
        extends BaseStickyListFragment<C, S> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built from the host context on first need and kept across detach; getContext returns this
     * object instead of the platform context.
     */
    public ContextWrapper componentManager;

    public boolean injected;
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads; once true, neither repeats the component lookup.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            SubjectDetailsInjector injector = (SubjectDetailsInjector) generatedComponent();
            TPSubjectDetailsFragment fragment = (TPSubjectDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on first attach, when no wrapper exists, or when the wrapper's
        // activity matches; attaching an existing wrapper to another activity fails with the given
        // message.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            SubjectDetailsInjector injector = (SubjectDetailsInjector) generatedComponent();
            TPSubjectDetailsFragment fragment = (TPSubjectDetailsFragment) this;
            injector.getClass();
        }
    }

    /**
     * Records whether the wrapped context was an activity context, so getContext can still return
     * the wrapper after the platform context becomes null.
     */
    private void injectContext() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read outside the lock; the second check inside the lock stops two racing
        // threads from each building a holder.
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
        // Null only when detached and the wrapper was not made from an activity context; otherwise
        // the wrapper is returned, made now if still absent.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns whatever ViewUtils.createFactory builds from this fragment and the superclass's
        // default factory.
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive a fragment context wrapper rather than the plain one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
