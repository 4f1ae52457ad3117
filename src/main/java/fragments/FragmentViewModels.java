package fragments;

import android.text.TextUtils;

/**
 * Argument checks and a name lookup.
 */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** The target name at the index of name in sources, or null when it is not there. */
    public static String mapName(String[] sources, String[] targets, String name) {
        if (name == null || sources == null || targets == null) {
            return null;
        }
        int count = Math.min(sources.length, targets.length);
        for (int i = 0; i < count; i++) {
            if (name.equals(sources[i])) {
                return targets[i];
            }
        }
        return null;
    }
}
