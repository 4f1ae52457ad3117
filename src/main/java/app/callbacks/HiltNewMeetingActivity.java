/*
 * Base for activities extending NewMeetingActivity that gives them a lazily created Hilt activity
 * component and a Hilt-aware default ViewModel factory. Construction registers a context-available
 * listener. generatedComponent creates the ActivityComponentManager once under componentLock and
 * returns its component. getDefaultViewModelProviderFactory merges the entry point's ViewModelMap
 * with the superclass default factory into a HiltViewModelFactory.
 */
package app.callbacks;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.factory.ViewModelEntryPoint;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import filters.ViewUtils;

import holders.ViewModelMap;

import java.util.Objects;
import java.util.Set;

import us.zoom.sdk.NewMeetingActivity;

public abstract class HiltNewMeetingActivity extends NewMeetingActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so a thread reading it outside the lock never sees a half-built manager; written
     * only inside the synchronized block.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltNewMeetingActivity() {
        // The listener runs once a context is available
        addOnContextAvailableListener(new androidx.appcompat.app.InjectOnContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked after taking the lock so a manager created by another thread in
                // between is kept.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ViewModelEntryPoint entryPoint = (ViewModelEntryPoint) ViewUtils.getEntryPoint(DefaultViewModelFactories.ActivityEntryPoint.class, this);
        ViewModelMap viewModelMap = entryPoint.createViewModelMap();
        // Names in classNames are created via the ViewModelComponentBuilder; any other ViewModel
        // class goes to defaultFactory, and requireNonNull throws if the superclass returned none.
        return new HiltViewModelFactory(viewModelMap.classNames,
                Objects.requireNonNull(defaultFactory),
                (ViewModelComponentBuilder) viewModelMap.delegate);
    }
}
