/*
 * Adds component wiring to a payment-status fragment through k_2 and g_2. On attach a k_2 is built
 * from the host context, and the component from G3() is cast to PaymentStatusFragmentInjector once
 * per instance. getContext returns the same k_2 instance. G3 creates its g_2 lazily under
 * componentLock.
 */
package app.payment3;

import ad.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseFragment;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k_2;

import filters.ViewUtils;

import androidx.viewbinding.ViewBinding;
import kn.b_2;

/**
 * A fragment that has a Hilt component tied to it.
 */
public abstract class HiltBindingPaymentStatusFragment<VB extends ViewBinding> extends BaseFragment<VB> implements b_2 {

    /**
     * Returned by getContext. It is built once, from super.getContext() and this fragment.
     */
    public k_2 fragmentComponentManager;
    /**
     * Stores ComponentUtils.isGetContextFixDisabled for the host context. getContext reads it to
     * decide whether to return null while detached.
     */
    public boolean contextCreated;
    public volatile g_2 generatedComponentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        if (fragmentComponentManager == null) {
            // super.getContext() is read here because this class's getContext calls this method
            // and would loop.
            fragmentComponentManager = new k_2(super.getContext(), this);
            contextCreated = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected makes the lookup run once even if both overloads run. A component of another
        // type makes the cast throw ClassCastException.
        if (!injected) {
            injected = true;
            ((PaymentStatusFragmentInjector) G3()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = fragmentComponentManager;
        // With no k_2 cached yet the condition holds outright. Otherwise g_2.b of the cached
        // wrapper must be this same activity.
        ComponentUtils.checkState(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! "
            +
            "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PaymentStatusFragmentInjector) G3()).getClass();
        }
    }

    @Override
    public final Object G3() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first calls build one g_2.
                if (generatedComponentManager == null) {
                    generatedComponentManager = new g_2(this);
                }
            }
        }
        // Returns whatever g_2.G3() yields. Repeated calls use the same g_2 instance.
        return generatedComponentManager.G3();
    }

    @Override
    public final Context getContext() {
        // Without a cached wrapper contextCreated is false, so a detached fragment returns null.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a new k_2 of its context and this fragment.
        return inflater.cloneInContext(new k_2(inflater, this));
    }
}
