package id3;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

/**
 * Decodes one ID3 tag with ExoPlayer's decoder. The frame filter (an Id3Decoder.FramePredicate,
 * or null for all frames) decides which frames are kept.
 */
public final class TagDecoder {
    private final Id3Decoder decoder;

    public TagDecoder(Object framePredicate) {
        this.decoder = framePredicate instanceof Id3Decoder.FramePredicate
                ? new Id3Decoder((Id3Decoder.FramePredicate) framePredicate)
                : new Id3Decoder();
    }

    public Metadata decode(int size, byte[] tag) {
        return decoder.decode(tag, size);
    }
}
