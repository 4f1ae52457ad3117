package app.di;

public final class ComponentFactoryProvider implements vo.a_2 {
  @Override
  public Object get() {
    // Returns a fresh in.g_2 on every call; nothing is cached here.
    return new in.g_2();
  }
}
