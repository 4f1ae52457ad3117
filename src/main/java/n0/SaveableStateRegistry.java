/*
 * Registers value providers under string keys and answers per-key and whole-map lookups.
 */
package n0;

import java.util.Map;

public interface SaveableStateRegistry {
  RegistryEntry a(String key, SaveableValueProvider provider);

  Map b();

  boolean d(Object value);

  Object e(String key);
}
