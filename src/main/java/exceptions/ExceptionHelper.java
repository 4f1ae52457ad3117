package exceptions;

/**
 * Rethrows a throwable without declaring it: errors and runtime exceptions as they are, checked
 * ones wrapped in a RuntimeException.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
