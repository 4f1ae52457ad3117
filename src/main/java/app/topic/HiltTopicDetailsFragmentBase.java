/*
 * Hilt support for a BaseFragment: it swaps in a Hilt context wrapper for getContext and for
 * inflation, routes the view-model factory through ViewUtils, and creates the generated component
 * lazily. Both onAttach overloads call super first so that a base context exists. Then
 * ensureComponentManager sets componentManager and contextReady once, and a one-time step guarded
 * by injected checks the component's type.
 */
package app.topic;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;

import com.zentatra.medace.ui.topic.TopicDetailsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltTopicDetailsFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object>
{
    public ContextWrapper componentManager;
    public final Object lock;
    public volatile FragmentComponentManager componentHolder;
    public boolean contextReady;
    public boolean injected;

    public HiltTopicDetailsFragmentBase()
    {
        lock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext()
    {
        // With no base context and contextReady false there is nothing to wrap, so null comes
        // back. With contextReady true, the first wrapper is still returned after
        // super.getContext() goes null.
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
        // Every call clones the inflater around a new wrapper, separate from componentManager, so
        // inflated views get the Hilt context.
        return inflated.cloneInContext(FragmentComponentManager.createContextWrapper(inflated, this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureComponentManager();
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment, and this shared flag keeps the step to one run.
        if (!injected)
        {
            // The casts throw ClassCastException unless the component implements
            // StaticPageNavAction and this object is a TopicDetailsFragment.
            injected = true;
            ((StaticPageNavAction) generatedComponent()).getClass();
            TopicDetailsFragment obj = (TopicDetailsFragment) this;
        }
    }

    public final void ensureComponentManager()
    {
        if (componentManager == null)
        {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentHolder == null)
        {
            synchronized (lock)
            {
                // The check is repeated under lock so that racing threads build one manager, and
                // volatile lets other threads see it once it is set.
                if (componentHolder == null)
                {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // A wrapper left from an earlier attach must point at this same activity, or
        // IllegalStateException is thrown.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected)
        {
            injected = true;
            ((StaticPageNavAction) generatedComponent()).getClass();
            TopicDetailsFragment obj = (TopicDetailsFragment) this;
        }
    }
}
