/*
 * Gives a bottom sheet the Hilt fragment plumbing: a wrapped context and a fragment component
 * manager, both created on first need. The attach callbacks order the work as superclass attach,
 * then wrapper creation, then a single component lookup. Later calls to getContext,
 * onGetLayoutInflater and the view-model factory build on that state. A repeat attach is checked
 * against the activity behind the stored wrapper.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.SubjectsBottomSheetFragment;

import app.ui.base.BaseBottomSheetFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * Forwards its binding type to BaseBottomSheetFragment; the concrete subclass must be
 * SubjectsBottomSheetFragment, which both attach paths cast this to.
 */
public abstract class SubjectsBottomSheetHiltBase<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Attach paths call this only after super.onAttach, so the wrapper is built around the
            // newly attached base context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the base context is null and no wrapper-time flag was set; in
        // every other case the cached or newly built wrapper is returned.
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
                    // Built under componentLock and rechecked inside it, so concurrent first calls
                    // share one manager.
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the superclass inflater's settings while swapping in a
        // component-aware wrapper for inflated views.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Looks up the generated injector; nothing is injected into this fragment.
            SubjectsBottomSheetGeneratedInjector subjectsBottomSheetGeneratedInjector = (SubjectsBottomSheetGeneratedInjector) generatedComponent();
            SubjectsBottomSheetFragment fragment = (SubjectsBottomSheetFragment) this;
            subjectsBottomSheetGeneratedInjector.getClass();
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
            // The component must implement SubjectsBottomSheetGeneratedInjector, and this must be
            // a SubjectsBottomSheetFragment, or the casts throw ClassCastException.
            SubjectsBottomSheetGeneratedInjector subjectsBottomSheetGeneratedInjector = (SubjectsBottomSheetGeneratedInjector) generatedComponent();
            SubjectsBottomSheetFragment fragment = (SubjectsBottomSheetFragment) this;
            subjectsBottomSheetGeneratedInjector.getClass();
        }
    }
}
