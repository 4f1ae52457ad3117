/*
 * Builder for view-model components. The setters store their values and return this so calls can
 * be chained. build wraps the two parent components and the stored saved-state handle in a new
 * ViewModelComponentImpl.
 */
package app.di;

/**
 * Holds the state for creating view models within the given singleton and activity-retained
 * components.
 */
public final class ViewModelFactory implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {


  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public Object savedStateHandle;

  public Object viewModel;

  public ViewModelFactory(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelFactory savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    // The handle is kept as Object and cast back in build. If this setter is never called, build
    // passes null.
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelFactory viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    this.viewModel = lifecycle;
    return this;
  }

  /**
   * A new view-model component for the handle set last.
   */
  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // Each call creates a new component, so one builder can produce several, all using whichever
    // handle was set last.
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent,
        (androidx.lifecycle.SavedStateHandle) savedStateHandle);
  }
}
