/*
 * Produces a value on demand with no input; callers read it through get.
 */
package app.util.func;

public interface ValueSupplier {
    Object get();
}
