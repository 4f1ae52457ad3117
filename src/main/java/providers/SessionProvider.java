package providers;

/**
 * Supplies the current session.
 */
public interface SessionProvider {
    Object get();
}
