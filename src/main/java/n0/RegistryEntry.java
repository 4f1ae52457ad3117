/*
 * Records one registration, holding the registry, key and provider, which EntryRegistration uses
 * to remove it again.
 */
package n0;

import kotlin.jvm.functions.Function0;

public final class RegistryEntry {
  public final Function0 c;
  public final String b;
  public final MapSaveableStateRegistry a;

  public RegistryEntry(MapSaveableStateRegistry registry, String key, SaveableValueProvider provider) {
    this.a = registry;
    this.b = key;
    this.c = provider;
  }
}
