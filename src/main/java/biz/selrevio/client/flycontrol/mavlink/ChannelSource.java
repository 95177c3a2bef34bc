/*
 * Adapts a java.nio ReadableByteChannel to an okio Source. Each read waits 20 ms, then grows the
 * sink by up to 8192 bytes through an UnsafeCursor. It reads from the channel straight into that
 * space and trims the sink back to the bytes actually read. End of stream is returned as -1, and
 * checked exceptions are rethrown unchecked.
 */
package biz.selrevio.client.flycontrol.mavlink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class ChannelSource implements Source {
    public final Buffer.UnsafeCursor buffer;
    public final Timeout timeoutPolicy;
    public final ReadableByteChannel channel;

    public ChannelSource(ReadableByteChannel channel) {
        Timeout noTimeout = Timeout.NONE;
        this.channel = channel;
        this.timeoutPolicy = noTimeout;
        this.buffer = new Buffer.UnsafeCursor();
    }

    @Override // okio.Source, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.channel.close();
    }

    @Override // okio.Source
    public long read(Buffer sink, long byteCount) {
        try {
            ReadableByteChannel readableByteChannel = this.channel;
            if (!readableByteChannel.isOpen()) {
                throw new IOException("The channel is closed");
            }
            // Every call sleeps 20 ms before reading, which adds that delay to each read. An
            // interrupt during the sleep ends the read with the InterruptedException.
            Thread.sleep(20L);
            Buffer.UnsafeCursor cursor = this.buffer;
            // readAndWriteUnsafe lets the cursor resize and write into sink. closeFinally releases
            // it on both paths.
            Buffer.UnsafeCursor openCursor = sink.readAndWriteUnsafe(cursor);
            long bytesRead;
            try {
                this.timeoutPolicy.throwIfReached();
                // The size before expanding is kept so the unused part of the expansion can be cut
                // off afterwards.
                long oldSize = sink.size();
                // At most 8192 bytes are requested per call. Example: a request for 20000 bytes
                // asks the channel for 8192.
                int count = (int) Math.min(8192L, byteCount);
                // expandBuffer points data and start at new writable space at the tail. The space
                // may exceed count, but only count bytes are offered to the channel.
                cursor.expandBuffer(count);
                int read = readableByteChannel.read(ByteBuffer.wrap(cursor.data, cursor.start, count));
                if (read == -1) {
                    // At end of stream the whole expansion is dropped, leaving sink unchanged.
                    cursor.resizeBuffer(oldSize);
                    bytesRead = -1L;
                } else {
                    bytesRead = read;
                    // Example: with oldSize 50 and read 10, the sink is resized to 60, so exactly
                    // the new bytes remain.
                    cursor.resizeBuffer(oldSize + bytesRead);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(openCursor, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(openCursor, null);
            return bytesRead;
        } catch (IOException | InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // okio.Source
    public Timeout timeout() {
        return this.timeoutPolicy;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
