/*
 * Gives the bookmark-capable web view fragment its Hilt wiring: a context wrapper made once and
 * returned by getContext, a lazily built component manager, and a one-time injection step on
 * attach. Both attach overloads run ensureComponentContext before the injected-guarded read of
 * generatedComponent. The activity overload also rejects re-attachment to a different activity.
 * The view model factory and the layout inflater are both routed through Hilt-aware wrappers.
 */
package app.webview2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import bookmark.WebViewBookmarkFragment;

import com.zentatra.medace.ui.webview.WebViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

import util.ComponentUtils;

public abstract class HiltWebViewFragment<VB extends ViewBinding> extends WebViewBookmarkFragment<VB> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Example: if the base context is null and the flag is false, callers get null; if the
        // flag is true, they get the wrapper built earlier.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Does nothing once the wrapper exists, so calling it from getContext and from both attach
     * overloads is harmless.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = ComponentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag makes this block run once per instance, even though both attach overloads
        // contain it.
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            WebViewGeneratedInjector injector = (WebViewGeneratedInjector) generatedComponent();
            WebViewFragment fragment = (WebViewFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with the given message when the fragment already has a wrapper for another
        // activity.
        ComponentUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Hilt's generated injector; nothing is injected here.
            WebViewGeneratedInjector injector = (WebViewGeneratedInjector) generatedComponent();
            WebViewFragment fragment = (WebViewFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    // Built only inside the lock after a second null check, so concurrent first
                    // calls still produce a single manager.
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Any view model this fragment gets through the default factory comes from the factory
        // returned by ViewUtils.getFragmentFactory.
        return ViewUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone is bound to a Hilt context wrapper around the base inflater, so inflated web
        // view layouts get that context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
