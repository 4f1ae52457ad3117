/*
 * Base fragment that supplies a lazily built Hilt FragmentComponentManager, wraps its context and
 * layout inflater with that manager, and marks itself injected on the first attach. getContext,
 * both onAttach overloads and onGetLayoutInflater all use the same context wrapper. That wrapper
 * is created once and then kept, so reattaching to a different activity fails the state check.
 */
package app.test.navigation;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.test.TestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import java.util.Objects;

public abstract class BaseHiltTestFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentManager;

    public final Object componentManagerLock = new Object();

    public boolean disableGetContext;

    public volatile FragmentComponentManager fragmentComponentManager;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field is read without the lock, then rechecked
        // under componentManagerLock, so only one manager is ever built.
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
        // Returns null only while no base context exists and disableGetContext is false. Once that
        // flag is true, the stored wrapper is returned even if the base context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    private void initializeComponentContext() {
        if (componentManager == null) {
            // The wrapper is built from the first base context seen and never replaced.
            // disableGetContext is taken from ComponentUtils.isHiltContext on that same context.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed, together with this fragment, to
        // ViewUtils.createViewModelFactory.
        return ViewUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag is shared by both onAttach overloads, so the component is fetched and
        // checked once per instance.
        if (!injected) {
            injected = true;
            TestFragmentComponent component = (TestFragmentComponent) generatedComponent();
            TestFragment fragment = (TestFragment) this;
            // Only the component and the fragment type are checked here.
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a manager-built wrapper so that views inflated for this
        // fragment see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A wrapper built during an earlier attach must belong to this same activity; otherwise
        // checkState rejects the call with the message below.
        ComponentUtils.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TestFragmentComponent component = (TestFragmentComponent) generatedComponent();
            TestFragment fragment = (TestFragment) this;
            // Only the component and the fragment type are checked here.
            Objects.requireNonNull(component);
        }
    }
}
