/*
 * Supplies a list bottom sheet with Hilt fragment plumbing: a context wrapper built lazily from
 * the host context, and a fragment component manager built lazily under a lock. Each attach
 * callback builds the wrapper after the superclass attaches, then fetches the component once.
 * getContext, the layout inflater and the view-model factory all hand out this wrapped,
 * component-aware state. The wrapper and flag are never reset once set, so later host changes do
 * not replace them.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.StudyPlannerFilterBottomSheetFragment;

import app.ui.base.BaseListBottomSheetFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * Type parameters pass straight to BaseListBottomSheetFragment; the concrete subclass must be
 * StudyPlannerFilterBottomSheetFragment, because both attach paths cast this to it.
 */
public abstract class StudyPlannerFilterFragmentHiltBase<T, VB extends ViewBinding> extends BaseListBottomSheetFragment<T, VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set from ComponentUtils.isHiltContext at the moment the wrapper is built; getContext relies
     * on it to keep answering after the base context is gone.
     */
    public boolean contextCreated;
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, the base context is null and the flag is false, so null is
        // returned; if the flag was set true, a later null base context still returns the cached
        // wrapper.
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
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from building two managers.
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
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Looks up the generated injector; nothing is injected into this fragment.
            StudyPlannerFilterFragmentGeneratedInjector studyPlannerFilterFragmentGeneratedInjector = (StudyPlannerFilterFragmentGeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the running instance really is a
            // StudyPlannerFilterBottomSheetFragment.
            StudyPlannerFilterBottomSheetFragment fragment = (StudyPlannerFilterBottomSheetFragment) this;
            studyPlannerFilterFragmentGeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // On first attach the wrapper is still null, so the check passes; on a later attach, the
        // activity found behind the stored wrapper must be this same instance, or false goes to
        // checkState with the message.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        ComponentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            StudyPlannerFilterFragmentGeneratedInjector studyPlannerFilterFragmentGeneratedInjector = (StudyPlannerFilterFragmentGeneratedInjector) generatedComponent();
            StudyPlannerFilterBottomSheetFragment fragment = (StudyPlannerFilterBottomSheetFragment) this;
            studyPlannerFilterFragmentGeneratedInjector.getClass();
        }
    }
}
