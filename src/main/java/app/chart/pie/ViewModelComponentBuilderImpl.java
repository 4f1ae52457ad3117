package app.chart.pie;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.SingletonComponentImpl;
import app.viewmodel.factory.CloseableRegistry;

import components.ViewModelComponentBuilder;

/**
 * The view-model component builder of one activity: the two parent components, plus the saved
 * state handle and closeable registry that HiltViewModelFactory sets before each creation.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public CloseableRegistry closeableRegistry;

    public ViewModelComponentBuilderImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
