package app.fenleto;

/**
 * A delegating provider whose delegate may still be the unset sentinel; handlers registered while
 * it is unset are chained together instead of being called.
 */
public final class DeferredProvider implements com.google.firebase.inject.Provider, com.google.firebase.inject.Deferred {
  /** The first handler of a new provider: does nothing with the delegate it is handed. */
  public static final com.google.firebase.inject.Deferred.DeferredHandler NOOP_HANDLER = provider -> { };
  public static final EmptyProvider UNINITIALIZED_SENTINEL = new EmptyProvider(1);
  public com.google.firebase.inject.Deferred.DeferredHandler handlers;
  public volatile com.google.firebase.inject.Provider delegate;

  public DeferredProvider(
      com.google.firebase.inject.Deferred.DeferredHandler handlerRegistrar,
      com.google.firebase.inject.Provider delegate) {
    this.handlers = handlerRegistrar;
    this.delegate = delegate;
  }

  /**
   * Calls the handler at once if the delegate is set, otherwise chains it onto handlers so it is
   * kept, not lost.
   */
  public void whenAvailable(com.google.firebase.inject.Deferred.DeferredHandler handler) {
    com.google.firebase.inject.Provider currentDelegate = delegate;
    // Fast path reads the volatile delegate once without taking the lock.
    if (currentDelegate != UNINITIALIZED_SENTINEL) {
      handler.handle(currentDelegate);
      return;
    }

    com.google.firebase.inject.Provider resolved = null;
    synchronized (this) {
      // Must check again within the synchronized block to avoid getting a sentinel.
      currentDelegate = delegate;
      if (currentDelegate != UNINITIALIZED_SENTINEL) {
        resolved = currentDelegate;
      } else {
        com.google.firebase.inject.Deferred.DeferredHandler previousHandler = handlers;
        handlers =
            new androidx.fragment.app.d_2(
                19, previousHandler, handler);
      }
    }

    // The handler runs outside the lock, so its code never executes while this monitor is held.
    if (resolved != null) {
      handler.handle(resolved);
    }
  }

  @Override
  public Object get() {
    return delegate.get();
  }
}
