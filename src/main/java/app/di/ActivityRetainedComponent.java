/*
 * Activity-retained component built on the singleton component: it hands out builders that create
 * one HiltViewModelMap per activity, and it owns a memoized retained lifecycle. The constructor
 * stores its fields and then calls initialize, which must run before getActivityRetainedLifecycle
 * because that method reads factoryProvider. Every activity component built here receives this
 * instance and the singleton component, and passes both further down.
 */
package app.di;

public final class ActivityRetainedComponent implements
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {


  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponent selfComponent;

  public javax.inject.Provider factoryProvider;

  public ActivityRetainedComponent(SingletonComponentImpl singletonComponent) {
    this.selfComponent = this;
    this.singletonComponent = singletonComponent;

    initialize();
  }

  /**
   * Builds the activity component for one activity; it holds this component and the singleton one.
   */
  @Override
  public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
    return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
        // The activity argument is ignored and the same builder is returned, so build() does not
        // depend on which activity called it.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // A new activity component on every build() call, each sharing this retained component and
        // the singleton one.
        return new HiltViewModelMap(singletonComponent, selfComponent);
      }
    };
  }

  /**
   * The retained lifecycle is created once per component and shared by every caller.
   */
  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (dagger.hilt.android.ActivityRetainedLifecycle) factoryProvider.get();
  }

  private void initialize() {

    // DoubleCheck memoizes the provider: ComponentFactoryProvider makes a new lifecycle on each
    // get(), but only the first one is kept and returned afterwards.
    this.factoryProvider = dagger.internal.DoubleCheck.provider(new ComponentFactoryProvider());

  }

}
