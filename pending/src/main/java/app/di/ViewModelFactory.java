package app.di;

/**
 * Holds the state for creating view models within the given singleton and activity-retained
 * components.
 */
public final class ViewModelFactory implements hn.a_2 {


  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * savedStateHandle and viewModel start null; the constructor sets only the two components.
   */
  public Object savedStateHandle;

  public Object viewModel;

  public ViewModelFactory(
      SingletonComponentImpl singletonComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
