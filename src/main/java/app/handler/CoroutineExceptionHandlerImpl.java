package app.handler;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import keys.Key;

// Passes the exception to the thread's uncaught exception pre-handler before Android P.
public final class CoroutineExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /** This cache can be racy -- updated multiple times but having atomic access. */
    private volatile Object _preHandler = this; // uninitialized marker

    public CoroutineExceptionHandlerImpl() {
        super(keys.Key.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // handle only before Android P
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return;

        Object preHandler = _preHandler;
        // The first caller looks it up; concurrent callers may each do so, but they all store the
        // same result.
        if (preHandler == this) {
            try {
                preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                preHandler = checkAndCast(preHandler);
            } catch (Throwable e) {
                // A cached null means later calls skip the handler.
                preHandler = null; // not present in this JVM
            }
            _preHandler = preHandler;
        } else {
            // The cached value is checked again; null stays null.
            preHandler = checkAndCast(preHandler);
        }

        Object postHandler;
        try {
            // A null receiver works because checkAndCast admits only static methods.
            postHandler = preHandler != null ? ((Method) preHandler).invoke(null) : null;
        } catch (Throwable e) {
            // Failures from the reflective call propagate unchanged, without wrapping.
            throw sneakyThrow(e);
        }
        // Any other result, null included, leaves the exception unhandled here.
        if (postHandler instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) postHandler).uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Accepts only a public static method.
    private Method checkAndCast(Object handler) {
        if (handler instanceof Method) {
            int preModifiers = ((Method) handler).getModifiers();
            if (Modifier.isPublic(preModifiers) && Modifier.isStatic(preModifiers)) {
                return (Method) handler;
            }
        }
        return null;
    }

    // Rethrows any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
