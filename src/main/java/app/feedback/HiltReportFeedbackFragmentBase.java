/*
 * Base for report-feedback dialog fragments on BaseDialogFragment that connects them to a Hilt
 * fragment component. Attaching builds a component-aware ContextWrapper from the host context
 * once. The first attach also casts the lazily created component and the fragment to their
 * expected types. getContext and onGetLayoutInflater return or use that wrapper instead of the raw
 * context. The ViewModel factory is ViewUtils.createFactory over the superclass default.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseDialogFragment;

import checks.ComponentUtils;

import com.zentatra.medace.ui.reportfeedback.ReportFeedbackDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

public abstract class HiltReportFeedbackFragmentBase<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Set once by ensureContext and kept for the fragment's lifetime, including across
     * reattachments.
     */
    public ContextWrapper componentContext;
    /**
     * Stores ComponentUtils.isContextReady for the raw context at wrapper creation so getContext
     * can decide on null.
     */
    public boolean contextReady;
    /**
     * Volatile with writes only under componentLock, giving double-checked lazy creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;



    @Override
    public final void onAttach(Context context) {
        // In AndroidX this call triggers onAttach(Activity) when the host is an activity, so the
        // check and casts there usually happen first.
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            // Set before the casts so this block runs at most once per instance.
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            ReportFeedbackFragmentInjector injector = (ReportFeedbackFragmentInjector) generatedComponent();
            ReportFeedbackDialogFragment fragment = (ReportFeedbackDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on first attach, when no wrapper exists; on later attaches the given activity
        // must match the wrapper's.
        ComponentUtils.checkCondition(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // After the check, so the comparison uses the wrapper from an earlier attach.
        ensureContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected
            ReportFeedbackFragmentInjector injector = (ReportFeedbackFragmentInjector) generatedComponent();
            ReportFeedbackDialogFragment fragment = (ReportFeedbackDialogFragment) this;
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
        // Only a null wrapper triggers a build; later host contexts are not rewrapped.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ComponentUtils.isContextReady((super.getContext()));
        }
    }


    @Override
    public final Context getContext() {
        // Returns null only with no raw context and no ready context seen at creation; otherwise
        // the stored wrapper, even after detach.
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
        // cloneInContext keeps the inflater's configuration while inflated views get the component
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewUtils.createFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
