package media;

/**
 * A media item a session can be built for.
 */
public final class MediaHandle {
    public final String mediaId;

    public MediaHandle(String mediaId) {
        this.mediaId = mediaId;
    }
}
