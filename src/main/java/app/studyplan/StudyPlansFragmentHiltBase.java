/*
 * Supplies a two-list fragment with Hilt fragment plumbing: a component-aware context wrapper and
 * a lazily created fragment component manager. Attaching builds the wrapper from the newly
 * attached host context and then looks up the generated component once, guarded by a flag.
 * getContext, onGetLayoutInflater and the default view-model factory reuse that wrapper and
 * component. The second onAttach overload also compares the stored wrapper's activity with the
 * incoming one before continuing.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.StudyPlansFragment;

import app.ui.base.BaseMultiListFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * The four type parameters are forwarded unchanged to BaseMultiListFragment; the concrete subclass
 * must be StudyPlansFragment for the attach-time casts to succeed.
 */
public abstract class StudyPlansFragmentHiltBase<HorizontalT, HorizontalVB extends ViewBinding, VerticalT, VerticalVB extends ViewBinding> extends BaseMultiListFragment<HorizontalT, HorizontalVB, VerticalT, VerticalVB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * volatile so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    /**
     * Only the first call with no wrapper builds one; every later call keeps that first wrapper
     * and flag, even if the base context has since changed.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
        // The inflater gets its own new wrapper, so views inflated by this fragment receive a
        // component-aware context instead of the plain host one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag limits the component lookup to one run, whichever of the two onAttach overloads
        // reaches it first.
        if (!this.injected) {
            this.injected = true;
            // Looks up the generated injector; nothing is injected into this fragment.
            StudyPlansFragmentGeneratedInjector studyPlansFragmentGeneratedInjector = (StudyPlansFragmentGeneratedInjector) generatedComponent();
            StudyPlansFragment fragment = (StudyPlansFragment) this;
            studyPlansFragmentGeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // A mismatch here means the fragment was attached before to another activity; that result
        // is passed as false to checkState.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        ComponentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            StudyPlansFragmentGeneratedInjector studyPlansFragmentGeneratedInjector = (StudyPlansFragmentGeneratedInjector) generatedComponent();
            StudyPlansFragment fragment = (StudyPlansFragment) this;
            studyPlansFragmentGeneratedInjector.getClass();
        }
    }
}
