/*
 * Single-method callback that takes any Object and returns nothing.
 */
package app.util.functional;

public interface ObjectConsumer {
    void accept(Object obj);
}
