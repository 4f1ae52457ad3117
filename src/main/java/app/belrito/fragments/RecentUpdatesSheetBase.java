/*
 * Gives a list bottom sheet with item type T its own Hilt fragment component and sends its
 * context, inflater and default view model factory through it. The first attach wraps the host
 * context once into componentContext, and getContext then serves that wrapper. generatedComponent
 * lazily builds one FragmentComponentManager under componentLock. componentContextSet makes the
 * injection type check run once per instance, and each attach through the Activity overload is
 * checked against the activity that the cached wrapper belongs to.
 */
package app.belrito.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseListBottomSheetFragment;

import androidx.viewbinding.ViewBinding;
import checks.ComponentUtils;

import com.zentatra.medace.ui.belrito.RecentUpdatesBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

public abstract class RecentUpdatesSheetBase<T, VB extends ViewBinding> extends
        BaseListBottomSheetFragment<T, VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once and kept; nothing here clears it, so a second attach reuses the first wrapper.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Volatile makes a holder set inside the lock visible to the unlocked read in
     * generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentHolder;

    public final Object componentLock = new Object();

    public boolean componentContextSet = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!componentContextSet) {
            componentContextSet = true;
            // Checks the component and fragment types used for injection.
            RecentUpdatesBottomSheetFragmentInjector injector =
                    (RecentUpdatesBottomSheetFragmentInjector) generatedComponent();
            RecentUpdatesBottomSheetFragment fragment = (RecentUpdatesBottomSheetFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching; a
        // different activity means the sheet outlived its host, which the message reports.
        ComponentUtils.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!componentContextSet) {
            componentContextSet = true;
            // Checks the component and fragment types used for injection.
            RecentUpdatesBottomSheetFragmentInjector injector =
                    (RecentUpdatesBottomSheetFragmentInjector) generatedComponent();
            RecentUpdatesBottomSheetFragment fragment = (RecentUpdatesBottomSheetFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this inflater sees a context wrapped for this sheet instead of the
        // host's context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
     * Public here, so other code can force the wrapper into existence; once componentContext is
     * set, the call does nothing.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix =
                    ComponentUtils.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /*
     * When set, getContext() keeps returning the wrapped context even while the fragment
     * has no context of its own.
     */
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with disableGetContextFix false the
        // sheet reports no context, and with it true the cached wrapper comes back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils
                .createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
