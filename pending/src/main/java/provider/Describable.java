/*
 * Declares a single-method contract for objects that can supply a Descriptor on request.
 */
package provider;

public interface Describable {
    Descriptor getDescriptor();
}
