package pending;

/**
 * The reply to a PendingRequest.
 */
public final class PendingReply {
}
