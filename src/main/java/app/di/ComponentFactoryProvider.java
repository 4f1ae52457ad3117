package app.di;

public final class ComponentFactoryProvider implements javax.inject.Provider {
  @Override
  public Object get() {
    // Returns a fresh RetainedLifecycleImpl on every call; nothing is cached here.
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
