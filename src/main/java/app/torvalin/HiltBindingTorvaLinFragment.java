/*
 * Adds Hilt wiring to the TorvaLin fragment. Either onAttach overload builds a context wrapper
 * once, then fetches the fragment component once and casts it to TorvaLinFragmentInjector. The
 * wrapper from initializeComponentContext is shared with getContext. generatedComponent creates
 * the component manager lazily under componentLock. The layout inflater is cloned so inflated
 * views see a context tied to this fragment.
 */
package app.torvalin;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.account.torvalin.TorvaLinFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment that has a Hilt component tied to it.
 */
public abstract class HiltBindingTorvaLinFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Cached wrapper over the host context. It is built on first attach or first getContext call
     * with a context, and never reset here.
     */
    public ContextWrapper fragmentComponentManager;
    /**
     * Set to FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context. If true,
     * getContext returns the wrapper even while detached.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Lock for building generatedComponentManager exactly once. The volatile field publishes the
     * finished manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected stops the lookup from repeating when both onAttach overloads run on the same
        // attach.
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if generatedComponent()'s result lacks the
            // injector type.
            TorvaLinFragmentInjector injector = ((TorvaLinFragmentInjector) generatedComponent());
            // The cast requires this instance to be a TorvaLinFragment at run time and throws
            // ClassCastException otherwise.
            TorvaLinFragment torvaLinFragment = (TorvaLinFragment) this;
            injector.getClass();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = fragmentComponentManager;

        // Passes on the first attach, when nothing is cached. If a cached wrapper resolves to a
        // different activity, this throws IllegalStateException instead of reusing a wrapper tied
        // to the old host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        +
                "Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TorvaLinFragmentInjector injector = ((TorvaLinFragmentInjector) generatedComponent());
            TorvaLinFragment torvaLinFragment = (TorvaLinFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // The inner null check ensures that two threads passing the outer check together
                // still build only one manager.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no wrapper built yet contextCreated is false, so a fragment with no host context
        // returns null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeComponentContext();
        return fragmentComponentManager;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed with this fragment to ViewUtils.L, and its
        // return value becomes the default factory.
        return ViewUtils.L(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (fragmentComponentManager == null) {
            // Reads super.getContext() because getContext() in this class would call back here.
            fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone receive a wrapper of the inflater's context that
        // carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
