/*
 * Gives a dialog fragment its Hilt hooks: a component manager made lazily under a lock, a context
 * wrapper returned from getContext, an inflater cloned with a Hilt wrapper, and a Hilt view model
 * factory. Each onAttach calls super before initComponentManager so that the wrapper wraps the
 * attached context. The first attach casts only the generated component, to SubjectiveEntryPoint,
 * and never checks the subclass's own type.
 */
package app.test.subjective;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the subjective test's dialogs (times up, submit): view models come from Hilt.
 */
public abstract class HiltTimesUpDialogBase<T extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
        public ContextWrapper componentManager;
        /**
         * Volatile and guarded by componentLock so that generatedComponent creates at most one
         * manager per instance.
         */
        public volatile FragmentComponentManager component;
        public final Object componentLock = new Object();
        /**
         * Flips to true on the first attach, in either overload, so the entry point cast is not
         * repeated.
         */
        public boolean injected = false;
        public boolean contextAvailable;

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The base is whatever super.getContext() holds on the first call; later calls keep
            // that same wrapper.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach, which passes the check; once set, its activity must match the
        // one now attaching.
        ContextWrapper attachedWrapper = this.componentManager;
        boolean sameActivity;
        if (attachedWrapper == null) {
            sameActivity = true;
        } else if (FragmentComponentManager.findActivity(attachedWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only checks the component type
            SubjectiveEntryPoint entryPoint = (SubjectiveEntryPoint) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check made in onAttach(Activity).
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only checks the component type
            SubjectiveEntryPoint entryPoint = (SubjectiveEntryPoint) this.generatedComponent();
        }
    }

    @Override
    public final Context getContext() {
        // Without the flag, null is returned once the host context is gone, matching what a plain
        // fragment reports after detaching.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.initComponentManager();
        return (Context) this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(original, this)));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, which stays the fallback for view models Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
