package app.fenleto;

public final class LazyProvider implements com.google.firebase.inject.Provider {
  public static final Object UNINITIALIZED = new Object();
  // Holds the provider in a volatile field until the value is initialized and cached. It needs to
  // be volatile so as to enforce visibility ordering across threads.
  public volatile com.google.firebase.inject.Provider provider;
  public volatile Object value = UNINITIALIZED;

  public LazyProvider(com.google.firebase.inject.Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // If provider.get() throws, value stays UNINITIALIZED and provider is kept, so the next call
    // tries again.
    if (value == UNINITIALIZED) {
      synchronized (this) {
        if (value == UNINITIALIZED) {
          value = provider.get();
          // Drops the provider once the value is cached; later calls never reach it again.
          provider = null;
        }
      }
    }
    return value;
  }
}
