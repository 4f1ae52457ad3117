/*
 * Single-method boolean test applied to any Object.
 */
package app.util.functional;

public interface ObjectPredicate {
    boolean test(Object obj);
}
