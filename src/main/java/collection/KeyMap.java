package collection;

import androidx.collection.ArrayMap;

/**
 * A small map from keys to int codes (androidx ArrayMap).
 */
public class KeyMap extends ArrayMap<String, Integer> {
}
