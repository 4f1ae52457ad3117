/*
 * Supplies the injection setup for the edit-study-hours bottom sheet. The first attach builds a
 * context wrapper around the host context and, once only, fetches the component as an
 * EditStudyHoursInjector. getContext, the layout inflater and the view-model factory are replaced
 * with versions bound to that component. The injected flag guards the one-time step across both
 * onAttach overloads, and componentManager is created lazily behind a lock.
 */
package app.studyplan;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.studyplan.EditStudyHoursBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltEditStudyHoursSheetBase<T extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasBaseContext;

    /**
     * Builds the wrapper only when none exists, so hasBaseContext reflects the first host context.
     * It needs super.getContext() to be set, which is why it follows super.onAttach.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement EditStudyHoursInjector and this must be an
        // EditStudyHoursBottomSheetFragment, or a ClassCastException is thrown.
        EditStudyHoursInjector injector = (EditStudyHoursInjector) generatedComponent();
        EditStudyHoursBottomSheetFragment fragment = (EditStudyHoursBottomSheetFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An existing wrapper is tied to one activity, so attaching to any other activity fails
        // with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        EditStudyHoursInjector injector = (EditStudyHoursInjector) generatedComponent();
        EditStudyHoursBottomSheetFragment fragment = (EditStudyHoursBottomSheetFragment) this;
        injector.getClass();
    }

    @Override
    public final Object generatedComponent() {
        // A volatile read avoids the lock once the manager exists. The check inside the lock makes
        // sure racing callers share a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When detached, this returns null unless hasBaseContext is set. In that case it returns
        // the wrapper kept from the last attach.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives views inflated by this sheet a context that carries the
        // sheet's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
