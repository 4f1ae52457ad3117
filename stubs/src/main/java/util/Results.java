package util;

import kotlin.ResultKt;

/**
 * Stands in for kotlin's ResultKt under a readable name: throwOnFailure, createFailure.
 */
public final class Results {

    private Results() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
