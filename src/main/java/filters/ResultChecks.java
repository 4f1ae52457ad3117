package filters;

/**
 * Bridges to the Kotlin runtime helpers that read and build the boxed result a coroutine resumes
 * with. Kotlin code cannot reach them (they are internal to the standard library), Java can.
 */
final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception held by a failed result; any other value passes. */
    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Wraps the exception as a failed result, ready for resumeWith. */
    static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
