/*
 * Gives the overdue-task fragment a Hilt component and a fragment context wrapper, each built on
 * first need and then kept for the fragment's life. Each onAttach overload calls the superclass,
 * wraps the host context once through injectContext, then runs a one-time block that fetches the
 * component and casts it and this to the expected types. getContext and onGetLayoutInflater hand
 * out that wrapper or one built on the inflater. The activity overload also checks that an
 * existing wrapper still belongs to the same activity.
 */
package app.overdue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMultiListFragment;

import com.zentatra.medace.ui.studyplan.overduetask.OverdueTaskFragment;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for OverdueTaskFragment. It builds the component lazily and serves a fragment context
 * wrapper made from the host context.
 */
public abstract class DualPaneHiltFragment<T_H, VB_H extends ViewBinding, T_V, VB_V extends ViewBinding>
        extends BaseMultiListFragment<T_H, VB_H, T_V, VB_V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * True when the context seen at wrapper creation was an activity context; getContext then
     * keeps returning the wrapper after the platform context goes null.
     */
    public boolean injected;
    /**
     * Volatile so a holder published inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Set before the one-time block runs, so that block runs at most once even when both onAttach
     * overloads are called.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            OverdueTaskInjector injector = (OverdueTaskInjector) generatedComponent();
            OverdueTaskFragment fragment = (OverdueTaskFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper's activity is this same activity; a
        // fragment reattached to a different activity fails here with the given message.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and fragment types; no members are injected here.
            OverdueTaskInjector injector = (OverdueTaskInjector) generatedComponent();
            OverdueTaskFragment fragment = (OverdueTaskFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads that both see null take componentLock in turn, and
        // only the first creates the holder, so every caller gets the same component.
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
        // Null only when the platform context is null and the wrapper was not made from an
        // activity context; in every other case the wrapper is returned, built now if absent.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the platform default factory to ViewUtils.createFactory and
        // returns what it builds.
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a fragment context wrapper instead of the
        // plain one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void injectContext() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }
}
