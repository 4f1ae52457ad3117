/*
 * Abstract Hilt base for a view-binding fragment whose injection step targets
 * SubscriptionFragment. The step casts this object to that type, so a subclass of any other type
 * fails with a ClassCastException on its first attach. Component creation is lazy and locked, and
 * getContext hands out a cached wrapper. The wrapper must exist before injection runs, which is
 * why both onAttach overloads call ensureComponentManager first.
 */
package filters;

import utils.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import com.zentatra.medace.ui.account.subscription.SubscriptionFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * A base class for a fragment whose view type is a ViewBinding type.
 *
 * @param <VB> The ViewBinding type.
 */
public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile because it is read outside the lock in the double-checked creation below.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    /**
     * The first onAttach overload to run flips this flag and performs injection. Later calls skip
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock so that concurrent first calls create only one
        // manager.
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
     * Created lazily from the host context. Once set, it stays set, and every later getContext
     * call returns this same object.
     */
    public ContextWrapper componentManager;
    public boolean parentContextPresent;

    /**
     * Returns the Hilt context wrapper, or null when the fragment has no context of its own.
     */
    @Override
    public final Context getContext() {
        // A null host context gives null unless the flag stored during wrapper creation is true.
        // In that case the wrapper already exists and is returned.
        if (super.getContext() == null && !parentContextPresent) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view-model factory is handed to ViewUtils together with this fragment, and
        // the factory it returns is used instead.
        return ViewUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the wrapper, from the same host context.
            parentContextPresent = ComponentUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected fields of SubscriptionFragment are filled through the generated injector
        // the first time this runs.
        if (!injected) {
            injected = true;
            ((SubscriptionFragment_GeneratedInjector)
                    generatedComponent()).injectSubscriptionFragment((SubscriptionFragment) (Object) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager =
                this.componentManager;
        // A wrapper from an earlier attach must belong to the same activity. A second attach to a
        // different activity fails with the given message.
        ComponentUtils.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((SubscriptionFragment_GeneratedInjector)
                    generatedComponent()).injectSubscriptionFragment((SubscriptionFragment) (Object) this);
        }
    }

    /**
     * Wraps the inflater's context so inflated views can reach the Hilt generated component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is built around the inflater on every call instead of reusing
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
