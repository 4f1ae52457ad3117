package n0;

import java.util.Map;

/**
 * a registers a provider under a key and returns the resulting entry.
 */
public interface k_2 {
  l_2 a(String key, d_2 provider);

  Map b();

  boolean d(Object value);

  Object e(String key);
}
