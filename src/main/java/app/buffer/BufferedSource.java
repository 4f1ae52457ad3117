/*
 * Buffered read side layered on Source and ReadableByteChannel. It declares typed reads, searches,
 * a peek view and an InputStream view. Several reads declare EOFException for input that ends
 * before the value is complete.
 */
package app.buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    /**
     * Besides the byte, the search takes a window bounded by fromIndex and toIndex, and it reports
     * the position as a long.
     */
    long indexOf(byte b, long fromIndex, long toIndex);

    long indexOfByteString(AuthHolder bytes);

    boolean rangeEquals(long offset, AuthHolder bytes);

    long readAll(BufferedSink sink);

    byte readByte();

    byte[] readByteArray();

    AuthHolder readByteString();

    AuthHolder readByteString(long byteCount);

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    int readInt();

    int readIntLe();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8LineStrict() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount);

    /**
     * Takes the options as a SegmentedByteString list of AuthHolder values and returns an int.
     */
    int select(SegmentedByteString options);

    void skip(long byteCount) throws EOFException;

    PeekSource peek();

    SourceInputStream inputStream();
}
