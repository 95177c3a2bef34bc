package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.PortCommunication;

import java.io.IOException;
import java.io.OutputStream;

import xa.e0_2;
import xa.j_2;
import xa.k_2;

/**
 * A single stream type with three behaviours chosen by kind. Every method casts transport to the
 * type its kind expects, so a mismatch fails on first use.
 */
public final class SinkOutputStream extends OutputStream {

    // 0: writes to a PortCommunication, 1: to a buffer, 2: to a buffered sink
    public final int kind;

    public final Object transport;

    public SinkOutputStream(PortCommunication communication) {
        this.kind = 0;
        this.transport = communication;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        switch (this.kind) {
            case 1:
                break;
            case 2:
                ((e0_2) this.transport).close();
                break;
            default:
                super.close();
                break;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        switch (this.kind) {
            case 1:
                break;
            case 2:
                e0_2 bufferedSink = (e0_2) this.transport;
                // Flushes only while c is false, the same flag that makes writes throw "closed".
                if (!bufferedSink.c) {
                    bufferedSink.flush();
                }
                break;
            default:
                super.flush();
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                j_2 buffer = (j_2) this.transport;
                return buffer + ".outputStream()";
            case 2:
                e0_2 bufferedSink = (e0_2) this.transport;
                return bufferedSink + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int offset, int length) throws IOException {
        switch (this.kind) {
            case 0:
                ((PortCommunication) this.transport).write(kotlin.collections.t_2.a2(offset, length + offset, data));
                break;
            case 1:
                ((j_2) this.transport).K(offset, length, data);
                break;
            default:
                e0_2 bufferedSink = (e0_2) this.transport;
                if (bufferedSink.c) {
                    throw new IOException("closed");
                }
                bufferedSink.b.K(offset, length, data);
                bufferedSink.q();
                break;
        }
    }

    /**
     * Used for kinds 1 and 2. The k_2 given must be the type that kind later casts transport to.
     */
    public SinkOutputStream(k_2 sink, int kind) {
        this.kind = kind;
        this.transport = sink;
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        switch (this.kind) {
            case 0:
                PortCommunication portCommunication = (PortCommunication) this.transport;
                // Only the low 8 bits of value are sent, so 0x1FF goes out as 0xFF.
                byte[] bytes = {(byte) value};
                portCommunication.write(bytes);
                break;
            case 1:
                ((j_2) this.transport).Q(value);
                break;
            default:
                e0_2 bufferedSink = (e0_2) this.transport;
                if (bufferedSink.c) {
                    throw new IOException("closed");
                }
                bufferedSink.b.Q((byte) value);
                bufferedSink.q();
                break;
        }
    }
}
