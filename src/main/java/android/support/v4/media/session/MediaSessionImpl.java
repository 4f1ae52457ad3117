package android.support.v4.media.session;

/**
 * The implementation behind a media session; the binder stubs forward to it.
 */
public interface MediaSessionImpl {
}
