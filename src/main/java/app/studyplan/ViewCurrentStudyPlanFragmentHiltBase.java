/*
 * Adds Hilt fragment plumbing to a plain fragment: a lazily created context wrapper and a fragment
 * component manager created under a lock. On attach the superclass runs first, then the wrapper is
 * built and the generated component is looked up once. getContext, the cloned layout inflater and
 * the view-model factory all use that shared state. A second attach to a different activity is
 * detected by comparing it with the activity behind the stored wrapper.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.ViewCurrentStudyPlanFragment;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * Passes its binding type to BaseFragment; the concrete subclass must be
 * ViewCurrentStudyPlanFragment for the attach casts to hold.
 */
public abstract class ViewCurrentStudyPlanFragmentHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    /**
     * Private, so only this class's getContext and attach paths create the wrapper; the first call
     * wins and later calls change nothing.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: an unattached fragment with no flag set returns null, while a fragment whose
        // flag was set earlier still returns its wrapper after the base context turns null.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public final Object generatedComponent() {
        // The outer null test avoids locking on every call; the inner one covers a thread that
        // waited on componentLock while another built the manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach must come first, because the wrapper is built from the context it
        // sets.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Looks up the generated injector; nothing is injected into this fragment.
            ViewCurrentStudyPlanFragmentGeneratedInjector viewCurrentStudyPlanFragmentGeneratedInjector = (ViewCurrentStudyPlanFragmentGeneratedInjector) generatedComponent();
            ViewCurrentStudyPlanFragment fragment = (ViewCurrentStudyPlanFragment) this;
            viewCurrentStudyPlanFragmentGeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        ComponentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Fetching the component through generatedComponent also creates the manager if no
            // earlier call did.
            ViewCurrentStudyPlanFragmentGeneratedInjector viewCurrentStudyPlanFragmentGeneratedInjector = (ViewCurrentStudyPlanFragmentGeneratedInjector) generatedComponent();
            ViewCurrentStudyPlanFragment fragment = (ViewCurrentStudyPlanFragment) this;
            viewCurrentStudyPlanFragmentGeneratedInjector.getClass();
        }
    }
}
