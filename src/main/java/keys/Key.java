package keys;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The context key exception handlers are stored under (CoroutineExceptionHandler's own key).
 */
public final class Key {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> INSTANCE = CoroutineExceptionHandler.Key;

    private Key() {
    }
}
