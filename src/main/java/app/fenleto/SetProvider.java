package app.fenleto;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A provider that collects the values of the given providers into an unmodifiable set on first
 * access.
 */
public final class SetProvider implements com.google.firebase.inject.Provider {
  public volatile Set cachedSet = null;
  // This field is ignored after cachedSet is initialized.
  public volatile Set contributors;

  public SetProvider(Collection contributors) {
    // Copying into a set collapses duplicate contributors, so each one is called once.
    this.contributors = Collections.newSetFromMap(new ConcurrentHashMap());
    this.contributors.addAll(contributors);
  }

  @Override
  public Object get() {
    if (cachedSet == null) {
      synchronized (this) {
        if (cachedSet == null) {
          Set set = Collections.newSetFromMap(new ConcurrentHashMap());
          synchronized (this) {
            for (com.google.firebase.inject.Provider contributor : (Set<com.google.firebase.inject.Provider>) contributors) {
              // The set is backed by ConcurrentHashMap, so a contributor returning null throws
              // NullPointerException. Equal values collapse to one.
              set.add(contributor.get());
            }
            cachedSet = set;
            contributors = null;
          }
        }
      }
    }
    // Each call wraps the same cached set in a new read-only view.
    return Collections.unmodifiableSet(cachedSet);
  }
}
