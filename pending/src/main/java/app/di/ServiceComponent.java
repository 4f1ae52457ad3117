package app.di;

public final class ServiceComponent implements
        zf.d_2,
        kn.a_2 {

    public final SingletonComponentImpl singletonComponent;

  public ServiceComponent(
      SingletonComponentImpl singletonComponent) {
    // Holds only the singleton component; no per-service state.
    this.singletonComponent = singletonComponent;
  }

}
