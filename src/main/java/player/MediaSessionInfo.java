package player;

/**
 * The player a media notification describes.
 */
public interface MediaSessionInfo {

    /** What is playing: the texts shown and the artwork bytes. */
    final class Metadata {
        public CharSequence title;
        public CharSequence displayTitle;
        public CharSequence description;
        public CharSequence fallbackDescription;
        public byte[] artworkData;
    }

    Metadata getMediaMetadata();
}
