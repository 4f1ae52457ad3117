/*
 * Puts Hilt support under a fragment that shows a header list and a vertical list through
 * BaseMultiListFragment. On attach it builds a context wrapper, then reads the component once,
 * guarded by the injected flag. generatedComponent builds its manager lazily under a lock.
 * getContext hands out the wrapper while a base context exists, or while the stored flag allows
 * it. The view model factory goes through ViewUtils, the layout inflater is cloned around a Hilt
 * context wrapper, and the adapter getters at the end return the base class's vertical and
 * horizontal adapters.
 */
package app.dissection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMultiListFragment;

import com.zentatra.medace.ui.dissection.DissectionVideoModulesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

import util.ComponentUtils;

public abstract class HiltDissectionVideoModulesFragment<THeader, VBHeader extends ViewBinding, TVertical, VBVertical extends ViewBinding> extends BaseMultiListFragment<THeader, VBHeader, TVertical, VBVertical> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * The lock-free first read in generatedComponent relies on this being volatile to see a
     * completely built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    /**
     * Flipped to true on the first attach; after that, attaching again leaves injection alone.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            DissectionVideoModulesGeneratedInjector injector = (DissectionVideoModulesGeneratedInjector) generatedComponent();
            DissectionVideoModulesFragment fragment = (DissectionVideoModulesFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached; any other activity fails with the message shown.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            DissectionVideoModulesGeneratedInjector injector = (DissectionVideoModulesGeneratedInjector) generatedComponent();
            DissectionVideoModulesFragment fragment = (DissectionVideoModulesFragment) this;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is built from the base context at the time of the first call and never
            // replaced.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded along with the wrapper so that getContext can decide what to return after
            // the base context is lost.
            hasBaseContext = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // At most one manager is built per fragment: racing threads serialize on componentLock,
        // and the inner check lets only the first one build it.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is missing and the flag is false; otherwise it
        // returns the wrapper, building it if needed.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives the new views a Hilt-aware context rather than the
        // plain inflater context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /** The vertical (dissection) list. */
    public app.ui.adapters.ItemListAdapter getAdapter() {
        // getAdapter and getVerticalAdapter give back the same base vertical adapter.
        return getBaseVerticalAdapter();
    }

    public app.ui.adapters.ItemListAdapter getVerticalAdapter() {
        return getBaseVerticalAdapter();
    }

    /** The horizontal (dissection kind) list. */
    public app.ui.adapters.ItemListAdapter getHorizontalAdapter() {
        return getBaseHorizontalAdapter();
    }
}
