/*
 * Hilt support for a BaseFragment that ends up as a TopicOverViewFragment. getContext and
 * inflation use a Hilt context wrapper, the view-model factory goes through ViewUtils, and the
 * generated component is built lazily under lock. Each onAttach overload calls super before
 * ensureComponentManager, so the wrapper and contextReady are taken from a real base context. The
 * type check on the component then runs once, guarded by injected.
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

import com.zentatra.medace.ui.topic.TopicOverViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltTopicOverviewFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object>
{
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public boolean contextReady;
    public final Object lock;
    public  boolean injected;

    public HiltTopicOverviewFragmentBase()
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
                // This second null check, made while holding lock, stops two threads from each
                // creating a manager, and volatile publishes the one that wins.
                if (componentHolder == null)
                {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext()
    {
        // Null is returned only while there is no base context and contextReady is false.
        // Otherwise the wrapper is built on demand and returned, even after detach when
        // contextReady is true.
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

    public final void ensureComponentManager()
    {
        if (componentManager == null)
        {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is fixed once, from the flag for the first base context seen.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflated = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made on each call, separate from componentManager, so inflated views
        // carry the Hilt context.
        return inflated.cloneInContext(FragmentComponentManager.createContextWrapper(inflated, this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureComponentManager();
        // One attach can go through both overloads, and this flag lets the first one alone run the
        // check.
        if (!injected)
        {
            // ClassCastException is thrown if the component is not a TopicOverviewInjector or this
            // object is not a TopicOverViewFragment.
            injected = true;
            ((TopicOverviewInjector) generatedComponent()).getClass();
            TopicOverViewFragment obj = (TopicOverViewFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // This fails with IllegalStateException when an earlier wrapper belongs to a different
        // activity, which is the case for a fragment kept across a reattach.
        Preconditions.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected)
        {
            injected = true;
            ((TopicOverviewInjector) generatedComponent()).getClass();
            TopicOverViewFragment obj = (TopicOverViewFragment) this;
        }
    }
}
