/*
 * Service-level component that keeps only a reference to the singleton component, which is set
 * once in its constructor.
 */
package app.di;

public final class ServiceComponent implements
        app.firebase2.MedAceFirebaseService_GeneratedInjector,
        dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent {

    public final SingletonComponentImpl singletonComponent;

  public ServiceComponent(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

}
