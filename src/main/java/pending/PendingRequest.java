package pending;

/**
 * A request waiting for its reply.
 */
public final class PendingRequest {
}
