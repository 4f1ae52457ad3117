/*
 * Hilt support for a BaseBottomSheetFragment that ends up as a
 * PreviousYearAnalysisBottomSheetFragment. It replaces getContext and the layout inflater's
 * context with Hilt wrappers, routes the default view-model factory through ViewUtils, and creates
 * the generated component lazily with double-checked locking. Each onAttach overload calls super
 * first, then ensureComponentManager to capture the wrapper and contextReady once, then a
 * component type check that injected restricts to a single run.
 */
package app.ui.analysis;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseBottomSheetFragment;

import com.zentatra.medace.ui.previousyearanalysis.PreviousYearAnalysisBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPreviousYearSheetBase<T extends ViewBinding> extends BaseBottomSheetFragment<T> implements GeneratedComponentManager<Object>
{
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper componentManager;
    public boolean contextReady;
    public final Object lock;
    public boolean injected;

    public HiltPreviousYearSheetBase()
    {
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentHolder == null)
        {
            synchronized (lock)
            {
                // This recheck under lock keeps racing threads from making two managers, and
                // because the field is volatile they see the finished one.
                if (componentHolder == null)
                {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return componentHolder.generatedComponent();
    }

    public final void ensureComponentManager()
    {
        if (componentManager == null)
        {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is taken once, from the flag for the first base context, at the same
            // moment the wrapper is created.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext()
    {
        // Without a base context, null is returned unless contextReady is true. If it is true, the
        // earlier wrapper is still returned after detach.
        if ((super.getContext() == null) && !contextReady)
        {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewUtils.hiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflated = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made for each clone, separate from componentManager, so the sheet's
        // inflated views see the Hilt context.
        return inflated.cloneInContext(FragmentComponentManager.createContextWrapper(inflated, this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureComponentManager();
        // For an activity host, AndroidX's onAttach(Context) also calls onAttach(Activity), and
        // this flag keeps the check to the first call.
        if (!injected)
        {
            // The casts throw ClassCastException unless the component implements
            // PreviousYearAnalysisInjector and this object is a
            // PreviousYearAnalysisBottomSheetFragment. Going through Object lets the second cast
            // compile whatever the declared types are.
            injected = true;
            ((PreviousYearAnalysisInjector) generatedComponent()).getClass();
            PreviousYearAnalysisBottomSheetFragment fragmentObj = (PreviousYearAnalysisBottomSheetFragment) (Object) this;
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // A wrapper from an earlier attach must belong to this activity, or IllegalStateException
        // is thrown.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected)
        {
            injected = true;
            ((PreviousYearAnalysisInjector) generatedComponent()).getClass();
            PreviousYearAnalysisBottomSheetFragment fragmentObj = (PreviousYearAnalysisBottomSheetFragment) (Object) this;
        }
    }
}
