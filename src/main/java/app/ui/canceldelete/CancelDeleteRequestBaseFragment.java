/*
 * Supplies the Hilt setup for the cancel-deletion fragment. Its exposed context, its layout
 * inflater and its view model factory all go through objects tied to this fragment, and attaching
 * it runs a one-time injection step. initializeComponentContext builds the context wrapper through
 * FragmentComponentManager.createContextWrapper. generatedComponent lazily creates the
 * FragmentComponentManager and returns its component. Each onAttach overload calls
 * initializeComponentContext before the injection block, so the wrapper exists before the
 * component is requested.
 */
package app.ui.canceldelete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import filters.ViewUtils;

import inject.ComponentUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CancelDeleteRequestBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs; getContext hands this out in place of the
     * base context.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Whether the base context was valid when the wrapper was built; getContext relies on it once
     * the base context is null.
     */
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Whichever onAttach overload runs first sets this, so the injection block runs once per
     * instance.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            CancelDeleteRequestFragment_GeneratedInjector injector = (CancelDeleteRequestFragment_GeneratedInjector) generatedComponent();
            CancelDeleteRequestFragment fragment = (CancelDeleteRequestFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper = this.componentManager;
        // Fails with the retained-fragment message only when a wrapper already exists and belongs
        // to a different activity from the one attaching now.
        ComponentUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            CancelDeleteRequestFragment_GeneratedInjector injector = (CancelDeleteRequestFragment_GeneratedInjector) generatedComponent();
            CancelDeleteRequestFragment fragment = (CancelDeleteRequestFragment) this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        // Later calls keep the first wrapper and flag, even if the base context has changed since.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = ComponentUtils.isValidContext(super.getContext());
        }
    }

    @Override 
    public final Object generatedComponent() {
        // The outer check avoids locking after creation, and the inner check keeps two threads
        // that both saw null from creating two managers; the volatile field publishes the result.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and none was valid when the wrapper was
        // built.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a wrapper built from the original
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
