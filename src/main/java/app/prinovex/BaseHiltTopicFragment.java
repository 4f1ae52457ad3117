package app.prinovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for PrinoVexDetailsFragment. It builds the component lazily and serves a fragment
 * context wrapper made from the host context.
 */
public abstract class BaseHiltTopicFragment<VB extends ViewBinding> extends BaseFragment<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * True when the first context seen by injectContext was an activity context.
     */
    public boolean injected;
    /**
     * volatile so the double-checked locking in generatedComponent is sound.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Makes the component check run once per instance, whichever onAttach fires.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            TopicDetailsInjector injector = (TopicDetailsInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is PrinoVexDetailsFragment.
            PrinoVexDetailsFragment fragment = (PrinoVexDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity other than the one behind componentManager fails here.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            TopicDetailsInjector injector = (TopicDetailsInjector) generatedComponent();
            PrinoVexDetailsFragment fragment = (PrinoVexDetailsFragment) this;
            injector.getClass();
        }
    }

    private void injectContext() {
        // Builds once; later contexts are ignored.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null when detached and not bound to an activity context. Otherwise it returns
        // the fragment context wrapper, even after detach.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a fragment context wrapper built on this inflater.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
