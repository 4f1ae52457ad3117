package app.overdue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.studyplan.overduetask.ViewSPOverdueContentsBottomSheet;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for ViewSPOverdueContentsBottomSheet. It builds the component lazily and serves a
 * fragment context wrapper made from the host context.
 */
public abstract class HiltBottomSheetBase<T extends ViewBinding> extends
        BaseBottomSheetFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    /**
     * Records whether the first context seen by injectContext was an activity context.
     */
    public boolean injected;
    /**
     * volatile is required for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    /**
     * Makes the component check run once, whichever onAttach overload is called.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and sheet types; no members are injected here.
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            // Throws ClassCastException unless the concrete class is
            // ViewSPOverdueContentsBottomSheet.
            ViewSPOverdueContentsBottomSheet sheet = (ViewSPOverdueContentsBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentManager is kept across attaches, so the activity must match the one it came
        // from.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and sheet types; no members are injected here.
            BottomSheetInjector injector = (BottomSheetInjector) generatedComponent();
            ViewSPOverdueContentsBottomSheet sheet = (ViewSPOverdueContentsBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one holder per sheet.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void injectContext() {
        // Only the first call builds, so injected reflects the first context only.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached and not bound to an activity context. Otherwise it returns
        // the fragment context wrapper, even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone hands inflated views a fragment context wrapper built on this inflater.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
