/*
 * Holds one callback, passed in as a ResultFunction and kept as a Kotlin Function1.
 */
package api2;

import callbacks.ResultFunction;

import kotlin.jvm.functions.Function1;

public final class FunctionHolder {
    public final Function1 callback;

    public FunctionHolder(ResultFunction callback) {
        this.callback = callback;
    }
}
