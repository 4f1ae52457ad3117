/*
 * Adds Hilt wiring to a list bottom sheet. On attach it builds a context wrapper over the host
 * context, then fetches the fragment's component once per instance and casts it to
 * EditPhotoBottomSheetFragmentInjector. initializeComponentContext creates the wrapper lazily, and
 * both getContext and the two onAttach overloads share it. generatedComponent creates the
 * component manager lazily under componentLock. Subclasses supply the list's row holder through
 * createHolder.
 */
package app.editprofile;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseListBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment that has a Hilt component tied to it.
 */
public abstract class HiltBindingBottomSheetFragment<T, VB extends ViewBinding> extends BaseListBottomSheetFragment<T, VB> implements GeneratedComponentManager<Object> {

    /**
     * Wrapper returned by getContext. It is built from the host context the first time one is
     * available and is never cleared here.
     */
    public   ContextWrapper  fragmentComponentManager;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. When it is
     * true, getContext keeps returning the cached wrapper even after super.getContext() becomes
     * null.
     */
    public   boolean         contextCreated;
    public volatile  FragmentComponentManager generatedComponentManager;
    /**
     * Guards the one-time creation of generatedComponentManager. The volatile field lets threads
     * that skip the lock see a fully built manager.
     */
    public final Object componentLock              = new Object();
    public   boolean    injected                   = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag keeps injection to one pass when both onAttach overloads fire; the injector
        // cast throws ClassCastException on a mismatched generatedComponent() result.
        if (!injected) {
            injected = true;
            ((EditPhotoBottomSheetFragmentInjector) generatedComponent())
                    .getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentComponentManager;
        // A first attach passes because no wrapper exists yet. A later attach to an activity other
        // than the one the cached wrapper resolves to throws IllegalStateException, because the
        // wrapper would still point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
            +
            "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EditPhotoBottomSheetFragmentInjector) generatedComponent())
                    .getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock, so two threads racing past the outer check create
                // only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (fragmentComponentManager == null) {
            // Uses super.getContext() rather than getContext(), because this class's override
            // calls this method and would recurse.
            fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any wrapper exists, contextCreated is still false, so a detached fragment returns
        // null just as a plain fragment would.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass factory and this fragment go through ViewUtils.L, and its result is the
        // factory ViewModels get by default.
        return ViewUtils.L(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper of its own context plus this fragment, so inflated
        // views get a context that carries the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The row holder (and row factory) of the sheet's list, under the name the edit-photo sheet
     * implements.
     */
    public abstract app.ui.adapters.BindingViewHolder createHolder();

    /**
     * Connects the base class's adapter hook to createHolder, so subclasses implement only
     * createHolder.
     */
    @Override
    public app.ui.adapters.BindingViewHolder createAdapterDelegate() {
        return createHolder();
    }

    /** A tapped row's item. */
    @Override
    public abstract void onItemClicked(Object item);
}
