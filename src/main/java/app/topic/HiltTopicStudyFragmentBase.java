/*
 * Hilt support for a BaseFragment that ends up as a TopicStudyFragment. It hands out a Hilt
 * context wrapper through getContext and the inflater, passes the default view-model factory to
 * ViewUtils, and makes the generated component on first use. Both onAttach overloads call super,
 * then ensureComponentManager, then a type check on the component that injected limits to one run
 * per fragment.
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

import com.zentatra.medace.ui.topic.TopicStudyFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import filters.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltTopicStudyFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object>
{
    public boolean contextReady;
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public final Object lock;
    public boolean injected;

    public HiltTopicStudyFragmentBase()
    {
        super();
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
                // The second check inside the synchronized block keeps concurrent callers from
                // creating two managers, and the volatile field makes the result visible to them.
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
        // A missing base context yields null unless contextReady is true. In that case the saved
        // wrapper is returned even after detach.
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
            // The flag is read once, for the first base context, at the same moment the wrapper is
            // made.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflated = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater clone gets a new wrapper, not componentManager, so views built from it see
        // the Hilt context.
        return inflated.cloneInContext(FragmentComponentManager.createContextWrapper(inflated, this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        ensureComponentManager();
        // onAttach(Context) in AndroidX also reaches onAttach(Activity) for an activity host, so
        // this flag makes the check run only once.
        if (!injected)
        {
            // The casts throw ClassCastException unless the component implements
            // TopicStudyInjector and this object is a TopicStudyFragment.
            injected = true;
            ((TopicStudyInjector) generatedComponent()).getClass();
            TopicStudyFragment obj = (TopicStudyFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper component = componentManager;
        // An existing wrapper must resolve to this activity, and a mismatch throws
        // IllegalStateException.
        Preconditions.checkState(component == null || FragmentComponentManager.findActivity(component) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected)
        {
            injected = true;
            ((TopicStudyInjector) generatedComponent()).getClass();
            TopicStudyFragment obj = (TopicStudyFragment) this;
        }
    }
}
