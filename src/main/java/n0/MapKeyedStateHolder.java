package n0;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Keeps saved UI state per key: f composes the content of a key in its own group, c forgets the
 * state of a key. savedStates holds what was saved for keys not on screen.
 */
public final class MapKeyedStateHolder implements KeyedStateHolder {
    public final Map<Object, Object> savedStates;

    public MapKeyedStateHolder(Map<Object, Object> savedStates) {
        this.savedStates = new LinkedHashMap<>(savedStates);
    }

    @Override
    public void c(Object key) {
        savedStates.remove(key);
    }

    @Override
    public void f(Object key, Function2 content, Composer composer, int changed) {
        composer.startReplaceableGroup(key == null ? 0 : key.hashCode());
        content.invoke(composer, Integer.valueOf(changed & 0xE));
        composer.endReplaceableGroup();
    }
}
