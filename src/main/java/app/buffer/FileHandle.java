/*
 * Wraps a RandomAccessFile with a closed flag and a count of sources handed out, so the file is
 * closed only when release runs while that count is zero. The ReentrantLock guards closed and
 * openStreamCount, while direct file access (close and length) runs under the object's monitor
 * instead.
 */
package app.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public boolean closed;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public int openStreamCount;

    public FileHandle(RandomAccessFile randomAccessFile) {
        this.file = randomAccessFile;
    }

    /**
     * A second call returns early. If streams are still counted, only closed is set and the file
     * stays open. The real close happens after the lock is released.
     */
    public final void release() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            if (this.openStreamCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (this) {
            try {
                this.file.close();
            } catch (IOException e) {
                // The IOException is rethrown unchecked through sneakyThrow, because release
                // declares no checked exceptions.
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Throws IllegalStateException once the handle is closed. Otherwise it counts one more open
     * stream under the lock, then returns a PostAdapter built for fileOffset.
     */
    public final PostAdapter source(long fileOffset) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
            this.openStreamCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new PostAdapter(this, fileOffset);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        release();
    }

    /**
     * The closed check runs under the lock, and the length read runs under the monitor.
     */
    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed".toString());
            }
        } finally {
            reentrantLock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
