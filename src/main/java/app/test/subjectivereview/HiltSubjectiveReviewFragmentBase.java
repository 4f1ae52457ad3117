/*
 * Hilt base for the subjective review fragment. It keeps one context wrapper built from the host
 * context, looks up the generated component once on first attach, and serves that wrapper from
 * getContext and from cloned layout inflaters. The component manager is created lazily under
 * componentLock, and the default ViewModel factory passes through ViewUtils before use.
 */
package app.test.subjectivereview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import checks.ComponentUtils;

import com.zentatra.medace.ui.test.subjective.review.SubjectiveReviewFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

public abstract class HiltSubjectiveReviewFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or getContext call; after that, every getContext call returns
     * this same wrapper.
     */
    public ContextWrapper componentManager;
    public boolean directBootAware;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees the manager
     * fully built.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps the component lookup from running a second time when both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The base context must be set by super.onAttach before it can be wrapped.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Only the component and fragment types are checked; nothing is injected.
            SubjectiveReviewInjector injector = (SubjectiveReviewInjector) generatedComponent();
            SubjectiveReviewFragment fragment = (SubjectiveReviewFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        // sameActivity turns false only when a wrapper already exists and FragmentComponentManager.b of it differs from
        // the activity passed in.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        ComponentUtils.checkCondition(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SubjectiveReviewInjector injector = (SubjectiveReviewInjector) generatedComponent();
            SubjectiveReviewFragment fragment = (SubjectiveReviewFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The test is repeated inside the lock because another thread may have built the manager
        // while this one waited.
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
    public final Context getContext() {
        // With no host context, the wrapper is still returned only when it was marked direct-boot
        // aware; otherwise the result is null.
        if (super.getContext() == null && !this.directBootAware) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // directBootAware is taken in the same call, from the same host context the wrapper is
        // built on.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.directBootAware = ComponentUtils.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a new fragment context wrapper, so views inflate
        // against it rather than the host's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
