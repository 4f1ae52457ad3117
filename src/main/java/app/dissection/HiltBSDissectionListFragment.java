/*
 * Supplies the Hilt plumbing under a two-list fragment: a lazily built component manager, a
 * context wrapper that getContext returns, a one-time injection step on attach, and a view model
 * factory routed through ViewUtils. Both attach overloads create the wrapper through
 * ensureComponentContext before reading generatedComponent. onGetLayoutInflater wraps its inflater
 * the same way, so inflated views get a Hilt context too. The adapter getters at the end expose
 * the base class's vertical and horizontal adapters.
 */
package app.dissection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseMultiListFragment;

import com.zentatra.medace.ui.dissection.BSDissectionListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

import util.ComponentUtils;

public abstract class HiltBSDissectionListFragment<THeader, VBHeader extends ViewBinding, TVertical, VBVertical extends ViewBinding> extends BaseMultiListFragment<THeader, VBHeader, TVertical, VBVertical> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach so that a later onAttach call, through either overload, skips the
     * injection block.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            BSDissectionListGeneratedInjector injector = (BSDissectionListGeneratedInjector) generatedComponent();
            BSDissectionListFragment fragment = (BSDissectionListFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity that the existing wrapper belongs to; a
        // different activity fails with the given message. On a first attach the wrapper is still
        // null, so the check passes.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            BSDissectionListGeneratedInjector injector = (BSDissectionListGeneratedInjector) generatedComponent();
            BSDissectionListFragment fragment = (BSDissectionListFragment) this;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built once from the base context and kept, so later calls return early even if the
            // base context has changed since.
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag decides what getContext returns once the base context is gone.
            hasBaseContext = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: most calls skip the lock, and at most one manager is ever built
        // for each fragment.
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
        // With no base context, before attach or after detach, this returns null unless the flag
        // was set; if it was set, the wrapper made earlier is returned instead.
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
        // The cloned inflater carries a context wrapper, so views inflated by this fragment see
        // the Hilt context rather than the plain one.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /** The vertical (dissection) list. */
    public app.ui.adapters.ItemListAdapter getAdapter() {
        // getAdapter and getVerticalAdapter return the same object, so callers may use either one
        // for the vertical list.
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
