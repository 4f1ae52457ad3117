/*
 * Adds Hilt fragment wiring to a base fragment with a horizontal and a vertical list. On attach it
 * builds a context wrapper once. On the first attach only, it fetches the component from a lazily
 * created FragmentComponentManager, casts it to AcceptCallback and casts this fragment to
 * MyBookmarkFragment, so a subclass of any other type fails there with ClassCastException.
 * getContext and the cloned layout inflater both hand out fragment context wrappers, and the
 * default view model factory goes through FactoryProvider. Subclasses supply the two row holders,
 * which the base list fragment pulls through getHorizontalSource and getVerticalSource.
 */
package app.peltetix.components;

import common.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.peltetix.basicscience.MyBookmarkFragment;

import app.ui.adapters.BindingViewHolder;
import app.ui.adapters.ItemListAdapter;
import app.ui.base.BaseMultiListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.FactoryProvider;

public abstract class HiltBaseFragment<THorizontal, VBHorizontal extends ViewBinding, TVertical, VBVertical extends ViewBinding> extends BaseMultiListFragment<THorizontal, VBHorizontal, TVertical, VBVertical> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Set from isContextFixDisabled; when true, getContext keeps returning the wrapper even after
     * the base context has gone null.
     */
    public boolean contextChecked;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully
     * built instance.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component cast runs once per instance, however
     * often the fragment is attached.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            AcceptCallback component = (AcceptCallback) generatedComponent();
            MyBookmarkFragment fragment = (MyBookmarkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // On the first attach componentContext is null and the check passes; a later attach to an
        // activity other than the one behind the wrapper fails it.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            AcceptCallback component = (AcceptCallback) generatedComponent();
            MyBookmarkFragment fragment = (MyBookmarkFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read skips the lock once the manager exists, and
        // the second read under the lock stops two threads from each building one.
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
    @Nullable
    public final Context getContext() {
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @NonNull
    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return FactoryProvider.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superCloneLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a fragment context wrapper tied to this fragment
        // instead of the inflater's own.
        return superCloneLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superCloneLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Builds the wrapper only the first time; later calls keep it even if the base context has
        // changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }

    /** The topic chip row holder of the bookmark screen. */
    public abstract BindingViewHolder createHorizontalViewHolder();

    /** The bookmark row holder. */
    public abstract BindingViewHolder createVerticalViewHolder();

    @Override
    public BindingViewHolder getHorizontalSource() {
        return createHorizontalViewHolder();
    }

    @Override
    public BindingViewHolder getVerticalSource() {
        return createVerticalViewHolder();
    }

    /**
     * Exposes the base fragment's adapters unchanged.
     */
    public ItemListAdapter getHorizontalAdapter() {
        return getBaseHorizontalAdapter();
    }

    public ItemListAdapter getVerticalAdapter() {
        return getBaseVerticalAdapter();
    }
}
