/*
 * Single-method mapping from one Object to another Object.
 */
package app.util.functional;

public interface ObjectFunction {
    Object apply(Object obj);
}
