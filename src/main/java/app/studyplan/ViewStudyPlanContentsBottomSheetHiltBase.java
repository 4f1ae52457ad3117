/*
 * Provides a bottom sheet with Hilt plumbing: a component-aware context wrapper and a fragment
 * component manager, each created once on first need. The attach callbacks chain superclass
 * attach, wrapper creation and a one-time component lookup. getContext, the layout inflater and
 * the view-model factory reuse the result. The Activity overload also rejects, through checkState,
 * reattachment to a different activity.
 */
package app.studyplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.studyplan.ViewStudyPlanContentsBottomSheet;

import app.ui.base.BaseBottomSheetFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import filters.ViewUtils;
import util.ComponentUtils;

/**
 * The binding type goes straight to BaseBottomSheetFragment; the concrete subclass must be
 * ViewStudyPlanContentsBottomSheet, which the attach paths cast this to.
 */
public abstract class ViewStudyPlanContentsBottomSheetHiltBase<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    /**
     * Starts false and is set before the lookup, so the lookup runs once across both onAttach
     * overloads and any repeat attach.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = ComponentUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when neither a base context nor an earlier wrapper-time flag is
        // present; otherwise it returns the wrapper, built on demand.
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
        // Each call goes to the same manager, so all callers share one generated component for
        // this sheet.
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
            // Looks up the generated injector; nothing is injected into this sheet.
            ViewStudyPlanContentsBottomSheetGeneratedInjector viewStudyPlanContentsBottomSheetGeneratedInjector = (ViewStudyPlanContentsBottomSheetGeneratedInjector) generatedComponent();
            // Throws ClassCastException unless the running instance is a
            // ViewStudyPlanContentsBottomSheet.
            ViewStudyPlanContentsBottomSheet sheet = (ViewStudyPlanContentsBottomSheet) this;
            viewStudyPlanContentsBottomSheetGeneratedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // With no wrapper yet, the test is skipped and sameActivity stays true; with one, the
        // activity found behind it must be the same instance as the incoming one.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        ComponentUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ViewStudyPlanContentsBottomSheetGeneratedInjector viewStudyPlanContentsBottomSheetGeneratedInjector = (ViewStudyPlanContentsBottomSheetGeneratedInjector) generatedComponent();
            ViewStudyPlanContentsBottomSheet sheet = (ViewStudyPlanContentsBottomSheet) this;
            viewStudyPlanContentsBottomSheetGeneratedInjector.getClass();
        }
    }
}
