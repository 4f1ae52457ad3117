/*
 * Single-method contract for objects that supply an untyped value on demand.
 */
package provider;

public interface ValueProvider {
    Object getValue();
}
