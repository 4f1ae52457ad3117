package app.di;

public final class FragmentComponent implements
        gi.c_2,
        kn.a_2 {

    public final SingletonComponentImpl singletonComponent;

  public FragmentComponent(
      SingletonComponentImpl singletonComponent) {
    // Holds only the singleton component; no per-fragment state.
    this.singletonComponent = singletonComponent;
  }

}
