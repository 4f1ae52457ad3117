package kd;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for Guava's ImmutableSet as the activity component uses it: n(count, elements) builds
 * an unmodifiable set of the first count elements in their order (ImmutableSet.construct); t is a
 * static int the caller reads and ignores.
 */
public final class p0_2 extends AbstractSet<Object> {
    public static int t;

    private final Set<Object> elements;

    private p0_2(Set<Object> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    public static p0_2 n(int count, Object[] items) {
        return new p0_2(new LinkedHashSet<>(Arrays.asList(items).subList(0, count)));
    }

    @Override
    public Iterator<Object> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
