package app.di;

public final class ActivityRetainedComponent implements
        fn.a_2,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        kn.a_2 {


  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponent selfComponent;

  public vo.a_2 factoryProvider;

  public ActivityRetainedComponent(SingletonComponentImpl singletonComponent) {
    this.selfComponent = this;
    this.singletonComponent = singletonComponent;

    // Runs only after both fields are set, so initialization sees a complete component.
    initialize();
  }

  private void initialize() {

    // Set once per component instance.
    this.factoryProvider = ln.a_2.a(new ComponentFactoryProvider());

  }

}
