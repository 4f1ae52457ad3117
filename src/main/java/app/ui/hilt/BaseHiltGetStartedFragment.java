/*
 * Base fragment that lazily builds a Hilt FragmentComponentManager, wraps its context and layout
 * inflater with that manager, and records injection once on the first attach. Both onAttach
 * overloads, getContext and onGetLayoutInflater go through a single context wrapper built on first
 * need and kept afterwards. Attaching later to another activity therefore fails the state check.
 */
package app.ui.hilt;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.getstarted.GetStartedFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import java.util.Objects;

public abstract class BaseHiltGetStartedFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field is checked outside the lock and again inside componentManagerLock, so
        // concurrent callers still end up sharing one manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only while there is no base context and disableGetContext is false.
        // After the flag is set, the kept wrapper is returned even without a base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    /**
     * Public here, so callers outside the lifecycle can also force creation. The first base
     * context seen fixes both the wrapper and the disableGetContext value from
     * ComponentUtils.isHiltContext.
     */
    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through ViewUtils.createViewModelFactory with this
        // fragment.
        return ViewUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share the injected flag, so the component lookup and check
        // happen once per instance.
        if (!injected) {
            injected = true;
            GetStartedFragmentComponent component = (GetStartedFragmentComponent) generatedComponent();
            GetStartedFragment fragment = (GetStartedFragment) this;
            // Only the component and the fragment type are checked here.
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a manager-built wrapper as their context because the inflater is
        // cloned over it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // An existing wrapper must trace back to this activity; otherwise checkState fails with
        // the message below.
        ComponentUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            GetStartedFragmentComponent component = (GetStartedFragmentComponent) generatedComponent();
            GetStartedFragment fragment = (GetStartedFragment) this;
            // Only the component and the fragment type are checked here.
            Objects.requireNonNull(component);
        }
    }
}
