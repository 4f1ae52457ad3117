package filters;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List helpers for Java callers.
 */
public final class MutableLists {
    private MutableLists() {
    }

    /** A new mutable list holding the items in order. */
    @SafeVarargs
    public static <T> ArrayList<T> h(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
