/*
 * Adds Hilt fragment wiring to a list bottom sheet base and turns its untyped list hooks into
 * typed ones. On first attach it casts the lazily built component to
 * PlayListOverFlowMenuBottomSheetFragmentInjector and this sheet to
 * PlayListOverFlowMenuBottomSheetFragment. getContext and the cloned inflater hand out fragment
 * context wrappers, and the view model factory goes through FactoryProvider. When the base reports
 * the recycler view ready, setupItems runs and the subclass passes its entries to setItems, which
 * submits them to the list. The base gets the row holder from createAdapterDelegate, and a clicked
 * item is handed to onItemSelected.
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

import com.zentatra.medace.ui.peltetix.basicscience.PlayListOverFlowMenuBottomSheetFragment;

import app.ui.base.BaseListBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.FactoryProvider;

public abstract class HiltPlaylistFragmentBase<T, B extends ViewBinding> extends BaseListBottomSheetFragment<T, B> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Result of isContextFixDisabled; when true, getContext returns the wrapper even with no base
     * context.
     */
    public boolean contextChecked;
    public volatile FragmentComponentManager generatedComponentManager; // Generated component manager for Hilt
    /**
     * Lock for the double-checked creation of generatedComponentManager in generatedComponent().
     */
    public final Object componentLock = new Object();
    /**
     * Makes the cast block in either onAttach overload run only on the first attach.
     */
    public boolean injected = false;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PlayListOverFlowMenuBottomSheetFragmentInjector component = (PlayListOverFlowMenuBottomSheetFragmentInjector) generatedComponent();
            var playlistFragmentBase = (PlayListOverFlowMenuBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity fails.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PlayListOverFlowMenuBottomSheetFragmentInjector component = (PlayListOverFlowMenuBottomSheetFragmentInjector) generatedComponent();
            var playlistFragmentBase = (PlayListOverFlowMenuBottomSheetFragment) this;
            component.getClass();
        }
    }


    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Creates the wrapper only while componentContext is null, so it stays tied to the first base
     * context.
     */
    public final void ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }


    @Override
    @Nullable
    public final Context getContext() {
        if (super.getContext()  == null && !contextChecked) {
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


    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superCloneInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone see a fragment context wrapper tied to this fragment.
        return superCloneInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superCloneInflater, this));
    }

    /** The row holder of the sheet's list. */
    public abstract app.ui.adapters.BindingViewHolder createViewHolder();

    /** Runs once the list is ready: the subclass hands its entries to setItems. */
    public abstract void setupItems();

    /**
     * Receives the clicked entry after onItemClicked has passed it on as T.
     */
    public abstract void onItemSelected(T item);

    @SuppressWarnings("unchecked")
    public final void setItems(java.util.List<? extends T> items) {
        // Widens the list through List<?> to List<Object> for submitList; the cast itself copies
        // nothing, so the entries keep their type T.
        submitList((java.util.List<Object>) (java.util.List<?>) items);
    }

    @Override
    public final app.ui.adapters.BindingViewHolder createAdapterDelegate() {
        return createViewHolder();
    }

    @Override
    public final void onRecyclerViewReady() {
        setupItems();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onItemClicked(Object item) {
        // The cast to T is erased and checks nothing here; the item reaches onItemSelected exactly
        // as the list delivered it.
        onItemSelected((T) item);
    }
}
