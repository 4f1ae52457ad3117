/*
 * Equips a plain fragment with Hilt plumbing: a context wrapper built lazily from the host context
 * and a fragment component manager built lazily under a lock. Attaching runs the superclass first,
 * then builds the wrapper, then looks up the generated component once under a flag. getContext,
 * the cloned layout inflater and the view-model factory all draw on that state. A later attach
 * must target the same activity that the stored wrapper points to.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.ViewStudyPlanFragment;

import app.ui.base.BaseFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * Forwards its binding type to BaseFragment; the concrete subclass must be ViewStudyPlanFragment
 * so the attach casts succeed.
 */
public abstract class ViewStudyPlanFragmentHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    /**
     * Private helper; once the wrapper exists, it is never rebuilt, so it stays tied to the first
     * attached context.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag check lets a fragment that already built its wrapper keep returning it after
        // the base context becomes null.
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
        // volatile plus the locked recheck make sure only one manager is built, even when first
        // calls race.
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
        // Each call wraps the superclass inflater in a new component-aware context before cloning.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Looks up the generated injector; nothing is injected into this fragment.
            ViewStudyPlanFragmentGeneratedInjector viewStudyPlanFragmentGeneratedInjector = (ViewStudyPlanFragmentGeneratedInjector) generatedComponent();
            ViewStudyPlanFragment fragment = (ViewStudyPlanFragment) this;
            viewStudyPlanFragmentGeneratedInjector.getClass();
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
            // As in the Context overload, the flag set just above prevents a second lookup on
            // later attaches.
            ViewStudyPlanFragmentGeneratedInjector viewStudyPlanFragmentGeneratedInjector = (ViewStudyPlanFragmentGeneratedInjector) generatedComponent();
            ViewStudyPlanFragment fragment = (ViewStudyPlanFragment) this;
            viewStudyPlanFragmentGeneratedInjector.getClass();
        }
    }
}
