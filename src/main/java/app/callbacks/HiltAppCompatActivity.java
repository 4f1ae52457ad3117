/*
 * Base AppCompatActivity that owns a Hilt activity component and supplies the default ViewModel
 * factory. The constructor registers a context-available listener. generatedComponent builds the
 * ActivityComponentManager on first use and returns its component.
 * getDefaultViewModelProviderFactory gets a ViewModelMap from an entry point on this activity and
 * combines it with the framework's default factory.
 */
package app.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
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

public abstract class HiltAppCompatActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Assigned at most once, under componentLock; volatile so the unlocked null check sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAppCompatActivity() {
        // The listener runs once a context is available
        addOnContextAvailableListener(new androidx.appcompat.app.InjectOnContextAvailableListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside the lock: two threads that both saw null cannot each create
                // a manager.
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
        // HiltViewModelFactory builds classes named in classNames through the component builder
        // and hands every other class to the framework default factory, so that factory must not
        // be null.
        return new HiltViewModelFactory(viewModelMap.classNames,
                Objects.requireNonNull(defaultFactory),
                (ViewModelComponentBuilder) viewModelMap.delegate);
    }
}
