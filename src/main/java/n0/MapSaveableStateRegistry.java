package n0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * A registry of saveable values: c holds the value providers by key, restored the values handed
 * in from an earlier save (each taken once).
 */
public final class MapSaveableStateRegistry implements SaveableStateRegistry {
    public final Map<String, List<Object>> restored;
    public final Map<String, List<Function0>> c = new HashMap<>();

    public MapSaveableStateRegistry(Map<String, List<Object>> restored) {
        this.restored = restored == null ? new HashMap<>() : new HashMap<>(restored);
    }

    @Override
    public RegistryEntry a(String key, SaveableValueProvider provider) {
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List<Function0> list = c.get(key);
        if (list == null) {
            list = new ArrayList<>();
            c.put(key, list);
        }
        list.add(provider);
        return new RegistryEntry(this, key, provider);
    }

    /** The current values of every provider, by key (providers giving null are left out). */
    @Override
    public Map b() {
        Map<String, List<Object>> saved = new HashMap<>(restored);
        for (Map.Entry<String, List<Function0>> entry : c.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (Function0 provider : entry.getValue()) {
                Object value = provider.invoke();
                if (value != null && d(value)) {
                    values.add(value);
                }
            }
            if (!values.isEmpty()) {
                saved.put(entry.getKey(), values);
            }
        }
        return saved;
    }

    /** Whether the value can be kept in a Bundle. */
    @Override
    public boolean d(Object value) {
        return value == null || value instanceof java.io.Serializable || value instanceof android.os.Parcelable;
    }

    /** Takes the first restored value of the key, or null. */
    @Override
    public Object e(String key) {
        List<Object> list = restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            restored.put(key, new ArrayList<>(list.subList(1, list.size())));
        }
        return list.get(0);
    }
}
