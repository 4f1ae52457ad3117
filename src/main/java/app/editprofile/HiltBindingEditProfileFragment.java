/*
 * Gives an edit-profile fragment Hilt wiring. Each onAttach overload wraps the host context in a
 * cached wrapper, then looks up the fragment component once and casts it to
 * EditProfileFragmentInjector. The wrapper is shared with getContext and the cloned layout
 * inflater. generatedComponent creates the component manager lazily under componentLock.
 */
package app.editprofile;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment that has a Hilt component tied to it.
 */
public abstract class HiltBindingEditProfileFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Cached wrapper over the host context, returned by getContext. It stays null until
     * initializeComponentContext first sees a context.
     */
    public ContextWrapper fragmentComponentManager;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. If true, getContext still
     * returns the wrapper once the host context is gone.
     */
    public boolean contextCreated;
    public volatile  FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected keeps the lookup to a single pass when both onAttach overloads run. The cast
        // throws ClassCastException if the component lacks the injector type.
        if (!injected) {
            injected = true;
            ((EditProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentComponentManager;
        // A wrapper cached from an earlier attach must resolve to this same activity. Otherwise
        // IllegalStateException is thrown, because the stale wrapper would be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
            +
            "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EditProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    private void initializeComponentContext() {
        if (fragmentComponentManager == null) {
            // super.getContext() avoids recursing through this class's getContext override, which
            // calls back into this method.
            fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two racing threads from each
                // building a manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Reports null while detached only if no wrapper was ever built with the flag set.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.L(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Declared here but set in onAttach. Starts false for each new instance.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps this fragment, so views inflated from it carry the
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
