/*
 * Gives the login bottom sheet its Hilt fragment component and a context that carries it. The
 * first attach wraps the fragment's own context, then fetches the lazily created component as a
 * LoginBottomSheetFragmentInjector. getContext and the layout inflater hand out that wrapper, and
 * ViewModels come through Hilt's default fragment factory. The wrapper and both flags are set once
 * per instance and never reset.
 */
package app.login;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;
import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.login.LoginBottomSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt component plumbing for LoginBottomSheetFragment.
public abstract class BaseLoginBottomSheetFragment<T extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created lazily under componentLock; volatile so a thread that sees it non-null also sees the
     * fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentManager;
    /**
     * When false, getContext returns null once the fragment's own context is gone; when true, it
     * keeps returning the cached wrapper.
     */
    public boolean contextAvailable;
    /**
     * Set before the injection block, so the block runs once per instance whichever onAttach
     * overload reaches it first.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated for this fragment resolve against the
        // component-carrying context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentManager() {
        // Built only on the first call; later calls keep that wrapper, so it keeps wrapping
        // whatever super.getContext returned at that moment.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A wrapper left from an earlier attach must belong to the same activity; a retained
        // fragment reattached to another activity fails this state check.
        Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            LoginBottomSheetFragmentInjector injector = (LoginBottomSheetFragmentInjector) generatedComponent();
            LoginBottomSheetFragment fragment = (LoginBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            LoginBottomSheetFragmentInjector injector = (LoginBottomSheetFragmentInjector) generatedComponent();
            LoginBottomSheetFragment fragment = (LoginBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }
}
