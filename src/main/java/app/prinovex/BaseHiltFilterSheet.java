/*
 * Gives the chapter-and-topics filter sheet a Hilt component and a fragment context wrapper, both
 * created lazily and reused afterwards. On attach the superclass runs first, so the host context
 * exists when injectContext wraps it. A one-time block then resolves the component through
 * generatedComponent and casts both it and this to the expected types. getContext returns the
 * stored wrapper, and onGetLayoutInflater clones the inflater onto a wrapper made from it. The
 * Activity overload also checks that a wrapper made earlier belongs to the same activity.
 */
package app.prinovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListBottomSheetFragment;

import com.zentatra.medace.ui.prinovex.ChapterAndTopicsFilterSheet;

import common.ComponentUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

/**
 * Hilt host for ChapterAndTopicsFilterSheet. It builds the component lazily and serves a
 * fragment context wrapper made from the host context.
 */
public abstract class BaseHiltFilterSheet<T, VB extends ViewBinding> extends
        BaseListBottomSheetFragment<T, VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, made once by injectContext and returned by getContext; it
     * stays set after detach.
     */
    public ContextWrapper componentManager;

    public boolean injected;
    public volatile FragmentComponentManager componentHolder;

    /**
     * Monitor used only by generatedComponent, so at most one FragmentComponentManager is created
     * per instance.
     */
    public final Object componentLock = new Object();

    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach: injectContext reads super.getContext(), which is null before
        // the fragment is attached.
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and sheet types; no members are injected here.
            FilterSheetInjector injector = (FilterSheetInjector) generatedComponent();
            ChapterAndTopicsFilterSheet sheet = (ChapterAndTopicsFilterSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper made on an earlier attach must report this activity from findActivity;
        // reattaching to a new activity, as a retained instance would, fails with the given
        // message.
        ComponentUtils.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectContext();
        if (!injectedFlag) {
            injectedFlag = true;
            // Checks the component and sheet types; no members are injected here.
            FilterSheetInjector injector = (FilterSheetInjector) generatedComponent();
            ChapterAndTopicsFilterSheet sheet = (ChapterAndTopicsFilterSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock first so later calls skip synchronizing, and checked again
        // inside it because another thread may have created the holder meanwhile.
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
        // Keyed on the wrapper alone: once built, it is never rebuilt, even if the host context
        // changes later.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = ComponentUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with no activity binding gives null. Otherwise the fragment context wrapper is
        // returned, even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass is handed to ViewUtils.createFactory together
        // with this sheet, and its result is returned.
        return ViewUtils.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a fragment context wrapper built on this inflater.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
