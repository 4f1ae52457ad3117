package app.fenleto;

/**
 * A delegating provider whose delegate may still be the unset sentinel; handlers registered while
 * it is unset are chained together instead of being called.
 */
public final class DeferredProvider implements pe.c_2, pe.b_2 {
  public static final z9.a_2 INITIAL_FACTORY = new z9.a_2(15);
  public static final g_2 UNINITIALIZED_SENTINEL = new g_2(1);
  public pe.a_2 handlers;
  public volatile pe.c_2 delegate;

  public DeferredProvider(
      z9.a_2 handlerRegistrar,
      pe.c_2 delegate) {
    this.handlers = handlerRegistrar;
    this.delegate = delegate;
  }

  /**
   * Calls the handler at once if the delegate is set, otherwise chains it onto handlers so it is
   * kept, not lost.
   */
  public void whenAvailable(pe.a_2 handler) {
    pe.c_2 currentDelegate = delegate;
    // Fast path reads the volatile delegate once without taking the lock.
    if (currentDelegate != UNINITIALIZED_SENTINEL) {
      handler.e(currentDelegate);
      return;
    }

    pe.c_2 resolved = null;
    synchronized (this) {
      // Must check again within the synchronized block to avoid getting a sentinel.
      currentDelegate = delegate;
      if (currentDelegate != UNINITIALIZED_SENTINEL) {
        resolved = currentDelegate;
      } else {
        pe.a_2 previousHandler = handlers;
        handlers =
            new androidx.fragment.app.d_2(
                19, previousHandler, handler);
      }
    }

    // The handler runs outside the lock, so its code never executes while this monitor is held.
    if (resolved != null) {
      handler.e(currentDelegate);
    }
  }

  @Override
  public Object get() {
    return delegate.get();
  }
}
