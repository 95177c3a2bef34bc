/*
 * Adapts a java.nio WritableByteChannel to an okio Sink, so okio buffered writers can send bytes
 * to a channel. write copies the bytes at the source buffer's head through an UnsafeCursor into a
 * ByteBuffer and writes them to the channel. It then skips the written bytes in source and repeats
 * until byteCount is used up. flush does nothing, and Timeout.NONE means a timeout is never
 * reached. Checked IOExceptions are rethrown unchecked.
 */
package biz.selrevio.client.flycontrol.mavlink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class ChannelSink implements Sink {
    /**
     * One cursor is reused for every write, so concurrent writes on one sink would share it.
     */
    public final Buffer.UnsafeCursor buffer;
    public final Timeout timeoutPolicy;
    public final WritableByteChannel channel;

    public ChannelSink(WritableByteChannel channel) {
        Timeout noTimeout = Timeout.NONE;
        this.channel = channel;
        this.timeoutPolicy = noTimeout;
        this.buffer = new Buffer.UnsafeCursor();
    }

    @Override // okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        try {
            this.channel.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // okio.Sink
    public void flush() {
    }

    @Override // okio.Sink
    public Timeout timeout() {
        return this.timeoutPolicy;
    }

    @Override // okio.Sink
    public void write(Buffer source, long byteCount) {
        try {
            WritableByteChannel writableByteChannel = this.channel;
            // A closed channel fails before any bytes are taken from source.
            if (!writableByteChannel.isOpen()) {
                throw new IOException("The channel is closed");
            }
            if (byteCount == 0) {
                return;
            }
            while (byteCount > 0) {
                this.timeoutPolicy.throwIfReached();
                Buffer.UnsafeCursor cursor = this.buffer;
                // readUnsafe attaches the cursor to source for reading. The attachment must be
                // closed, which closeFinally does on both the normal and the failing path.
                Buffer.UnsafeCursor openCursor = source.readUnsafe(cursor);
                try {
                    // seek(0) puts the cursor on the first segment, so start..end covers the bytes
                    // at the buffer's head. Example: if the head segment holds 100 bytes and
                    // byteCount is 40, then 40 bytes are copied. If byteCount is 300, then 100
                    // bytes are copied and the loop continues.
                    cursor.seek(0L);
                    int count = Math.min(cursor.end - cursor.start, (int) byteCount);
                    byte[] data = cursor.data;
                    byte[] chunk;
                    if (data != null) {
                        int start = cursor.start;
                        chunk = kotlin.collections.ArraysKt.copyOfRange(data, start, count + start);
                    } else {
                        chunk = null;
                    }
                    // The channel may accept fewer bytes than offered. Only written is subtracted
                    // and skipped, so the rest is offered again on the next pass.
                    long written = writableByteChannel.write(ByteBuffer.wrap(chunk));
                    byteCount -= written;
                    source.skip(written);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(openCursor, e);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(openCursor, null);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
