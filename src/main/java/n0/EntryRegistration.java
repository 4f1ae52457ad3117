/*
 * Undoes a registration: removes the entry's provider from the list stored under its key in the
 * registry's map c, and drops the key when that list becomes empty.
 */
package n0;

import app.slots.Registration;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class EntryRegistration implements Registration {
  public final RegistryEntry a;

  public EntryRegistration(RegistryEntry entry) {
    this.a = entry;
  }

  @Override
  public final void d() {
    RegistryEntry entry = this.a;
    Map map = entry.a.c;
    String key = entry.b;
    List list = (List) map.remove(key);
    if (list != null) {
      // List.remove drops only the first equal provider, so one registered twice under a key stays
      // once.
      list.remove(entry.c);
    }
    // Put the remaining list back only if it still holds entries
    if (list != null) {
      Collection collection = (Collection) list;
      if (!collection.isEmpty()) {
        entry.a.c.put(key, list);
      }
    }
  }
}
