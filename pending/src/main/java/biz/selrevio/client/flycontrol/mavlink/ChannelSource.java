package biz.selrevio.client.flycontrol.mavlink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import xa.h_2;
import xa.j_2;
import xa.l0_2;
import xa.m0_2;
import xa.n0_2;

/**
 * Adapts a ReadableByteChannel to the source interface, with no timeout. Each read call makes at
 * most one channel read.
 */
public final class ChannelSource implements l0_2 {
    public final h_2 buffer;
    public final n0_2 timeoutPolicy;
    public final ReadableByteChannel channel;

    public ChannelSource(ReadableByteChannel channel) {
        m0_2 noTimeout = n0_2.d;
        this.channel = channel;
        this.timeoutPolicy = noTimeout;
        this.buffer = new h_2();
    }

    @Override // xa.l0_2, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.channel.close();
    }

    @Override // xa.l0_2
    public long read(j_2 sink, long byteCount) {
        try {
            ReadableByteChannel readableByteChannel = this.channel;
            if (!readableByteChannel.isOpen()) {
                throw new IOException("The channel is closed");
            }
            // Every call sleeps 20 ms before reading, which adds that delay to each read. An
            // interrupt during the sleep is rethrown.
            Thread.sleep(20L);
            h_2 cursor = this.buffer;
            h_2 openCursor = sink.i(cursor);
            long bytesRead;
            try {
                this.timeoutPolicy.f();
                long oldSize = sink.b;
                // At most 8192 bytes per call: a request for 20000 yields no more than 8192.
                int count = (int) Math.min(8192L, byteCount);
                cursor.a(count);
                int read = readableByteChannel.read(ByteBuffer.wrap(cursor.e, cursor.f, count));
                // The channel's -1 end-of-stream value is passed on unchanged, and the sink is
                // reset to its old size.
                if (read == -1) {
                    cursor.b(oldSize);
                    bytesRead = -1L;
                } else {
                    bytesRead = read;
                    cursor.b(oldSize + bytesRead);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    o7.p.F0(openCursor, e);
                }
            }
            o7.p.F0(openCursor, null);
            return bytesRead;
        } catch (IOException | InterruptedException e) {
            // Checked exceptions are rethrown undeclared because the interface method declares
            // none.
            throw sneakyThrow(e);
        }
    }

    @Override // xa.l0_2
    public n0_2 timeout() {
        return this.timeoutPolicy;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
