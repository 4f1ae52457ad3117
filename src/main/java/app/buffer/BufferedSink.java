/*
 * Buffered write side layered on Sink and WritableByteChannel. Each write method returns a
 * BufferedSink so calls can be chained, and buffer() returns its Buffer.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override // app.buffer.Sink, java.io.Flushable
    void flush();

    BufferedSink write(AuthHolder byteString);

    BufferedSink write(byte[] source);

    /**
     * Unlike write(byte[]), this overload takes the byte array last, after offset and byteCount.
     */
    BufferedSink write(int offset, int byteCount, byte[] source);

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);
}
