package ko;

/**
 * Stands in for an obfuscated library type that support.ValueHelpers.rejectNonNull only names as a
 * parameter (any non-null value is rejected); it has no members of its own.
 */
public final class p_2 {
    private p_2() {
    }
}
