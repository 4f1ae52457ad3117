/*
 * Base for view-binding fragments on WebViewBookmarkFragment that links them to a Hilt fragment
 * component. On attach it wraps the host context once in a component-aware ContextWrapper. The
 * first attach also casts the lazily created component and the fragment itself to their expected
 * types. getContext and onGetLayoutInflater then hand out that wrapper in place of the raw
 * context. The ViewModel factory is ViewUtils.createFactory applied to the superclass default.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import bookmark.WebViewBookmarkFragment;

import checks.ComponentUtils;

import com.zentatra.medace.ui.PdfViewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

public abstract class HiltViewBindingFragment<VB extends ViewBinding>
        extends WebViewBookmarkFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first non-null check in ensureContext and reused for every later call.
     */
    public ContextWrapper componentContext;
    /**
     * Result of ComponentUtils.isContextReady on the raw context when the wrapper was built;
     * getContext uses it to decide whether to return null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // In AndroidX this super call runs onAttach(Activity) when the host has an activity, so
        // that override usually does the check and cast first; the injected flag stops them
        // running twice.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // Set before the casts, so if a cast throws, later attaches do not retry it.
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            PdfViewFragmentInjector injector = (PdfViewFragmentInjector) generatedComponent();
            PdfViewFragment fragment = (PdfViewFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach componentContext is still null, so this holds; afterwards the new
        // activity must be the one behind the stored wrapper.
        ComponentUtils.checkCondition(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Runs after the check so the check compares against a wrapper from an earlier attach, not
        // one made from this call.
        ensureContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            PdfViewFragmentInjector injector = (PdfViewFragmentInjector) generatedComponent();
            PdfViewFragment fragment = (PdfViewFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void ensureContext() {
        // Only the first call builds the wrapper, so a later host context never replaces it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ComponentUtils.isContextReady((super.getContext()));
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only while there is no raw context and none was ready when the wrapper was
        // built; otherwise the stored wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use a LayoutInflater bound to the wrapped context
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the inflater's settings while inflated views receive the component wrapper
        // as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
