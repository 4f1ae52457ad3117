package n0;

import kotlin.jvm.functions.Function0;

/**
 * Gives the value to save under a key when the registry saves its state.
 */
public interface SaveableValueProvider extends Function0<Object> {
}
