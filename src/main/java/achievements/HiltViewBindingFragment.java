/*
 * Gives a view-binding fragment its Hilt wiring. On attach it wraps the base context in a Hilt
 * fragment context wrapper; on the first attach it also fetches the fragment component and casts
 * it and this fragment to the expected types. The FragmentComponentManager is built lazily, once,
 * under componentLock, and kept in a volatile cache. getContext and the layout inflater hand out
 * Hilt wrappers instead of the plain context, and the ViewModel factory is routed through
 * ViewUtils.wrapFactory. Both onAttach overloads call initComponentManager before the cast step.
 */
package achievements;

import util.ComponentUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zentatra.medace.ui.account.myachievements.MyAchievementsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import app.ui.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An abstract {@link BaseFragment} that {@link MyAchievementsFragment} inherits from to get Hilt
 * injection.
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once from the base context and this fragment. onAttach(Activity) also uses it to find
     * the activity it was made for.
     */
    public ContextWrapper componentManager;

    public boolean contextInitialized;

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;

    public final Object componentLock = new Object();

    /**
     * Set before the cast step runs, so later attaches, through either overload, skip it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            MyAchievementsFragmentInjector injector = (MyAchievementsFragmentInjector) this.generatedComponent();
            MyAchievementsFragment fragment = (MyAchievementsFragment) this;
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper callback = this.componentManager;
        // True on the first attach, when no wrapper exists yet, or when the wrapper's activity is
        // the one now attaching. It is false for a fragment re-attached to a different activity,
        // which is the case the message describes.
        boolean checkState = callback == null || FragmentComponentManager.findActivity(callback) == activity;
        ComponentUtils.checkState(checkState, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts check that the component and this fragment have the expected types.
            MyAchievementsFragmentInjector injector = (MyAchievementsFragmentInjector) this.generatedComponent();
            MyAchievementsFragment fragment = (MyAchievementsFragment) this;
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The outer test avoids locking once the manager exists. The
        // inner test stops two threads that both saw null from building two managers.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and contextInitialized was never set.
        // Otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    /**
     * Returns the default ViewModelProvider.Factory wrapped for Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper. Later calls keep it even if the base context
        // changes, which is why onAttach(Activity) checks the activity.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ComponentUtils.isFragmentContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflator = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a new wrapper built around the inflater, so views inflated for
        // this fragment get the Hilt fragment context.
        return layoutInflator.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflator, this));
    }
}
