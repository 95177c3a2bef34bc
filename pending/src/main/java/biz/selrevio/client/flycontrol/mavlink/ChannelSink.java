package biz.selrevio.client.flycontrol.mavlink;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import xa.h_2;
import xa.j0_2;
import xa.j_2;
import xa.m0_2;
import xa.n0_2;

/**
 * Adapts a WritableByteChannel to the sink interface, with no timeout. flush does nothing because
 * every write goes straight to the channel.
 */
public final class ChannelSink implements j0_2 {
    public final h_2 buffer;
    public final n0_2 timeoutPolicy;
    public final WritableByteChannel channel;

    public ChannelSink(WritableByteChannel channel) {
        m0_2 noTimeout = n0_2.d;
        this.channel = channel;
        this.timeoutPolicy = noTimeout;
        this.buffer = new h_2();
    }

    @Override // xa.j0_2, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        try {
            this.channel.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // xa.j0_2
    public void flush() {
    }

    @Override // xa.j0_2
    public n0_2 timeout() {
        return this.timeoutPolicy;
    }

    @Override // xa.j0_2
    public void write(j_2 source, long byteCount) {
        try {
            WritableByteChannel writableByteChannel = this.channel;
            if (!writableByteChannel.isOpen()) {
                throw new IOException("The channel is closed");
            }
            // A zero-byte write returns at once, leaving source untouched, but only once the
            // channel has been checked as open.
            if (byteCount == 0) {
                return;
            }
            // byteCount falls only by what the channel reports written, so a short write loops.
            // For example, 500 requested and 300 written leaves 200 for the next pass.
            while (byteCount > 0) {
                this.timeoutPolicy.f();
                h_2 cursor = this.buffer;
                h_2 openCursor = source.t(cursor);
                try {
                    cursor.c(0L);
                    int count = Math.min(cursor.g - cursor.f, (int) byteCount);
                    byte[] data = cursor.e;
                    byte[] chunk;
                    if (data != null) {
                        int start = cursor.f;
                        chunk = kotlin.collections.t_2.a2(start, count + start, data);
                    } else {
                        chunk = null;
                    }
                    long written = writableByteChannel.write(ByteBuffer.wrap(chunk));
                    byteCount -= written;
                    source.z(written);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        o7.p.F0(openCursor, e);
                    }
                }
                o7.p.F0(openCursor, null);
            }
        } catch (IOException e) {
            // The interface method declares no checked exceptions, so IOException is rethrown
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
