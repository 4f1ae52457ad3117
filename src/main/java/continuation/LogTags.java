package continuation;

/**
 * Log tags of the coroutine helpers.
 */
public final class LogTags {
    public static final String TAG = "Coroutines";

    private LogTags() {
    }
}
