/*
 * Presents three byte destinations as one OutputStream, chosen by kind. Kind 0 sends each write to
 * a PortCommunication, kind 1 appends to an okio Buffer, and kind 2 writes into a
 * RealBufferedSink's buffer and emits complete segments. close and flush act only for kind 2. Kind
 * 1 ignores them, and kind 0 falls through to OutputStream's no-op defaults.
 * MultiTransportMavConnection uses kind 0 to write to a port.
 */
package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.PortCommunication;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;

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
                ((RealBufferedSink) this.transport).close();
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
                RealBufferedSink bufferedSink = (RealBufferedSink) this.transport;
                // Flushing a closed sink is skipped rather than failing, unlike write, which
                // throws.
                if (!bufferedSink.closed) {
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
                Buffer buffer = (Buffer) this.transport;
                return buffer + ".outputStream()";
            case 2:
                RealBufferedSink bufferedSink = (RealBufferedSink) this.transport;
                return bufferedSink + ".outputStream()";
            default:
                return super.toString();
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int offset, int length) throws IOException {
        switch (this.kind) {
            case 0:
                ((PortCommunication) this.transport).write(java.util.Arrays.copyOfRange(data, offset, length + offset));
                break;
            case 1:
                ((Buffer) this.transport).write(data, offset, length);
                break;
            default:
                RealBufferedSink bufferedSink = (RealBufferedSink) this.transport;
                // A closed sink rejects writes with IOException.
                if (bufferedSink.closed) {
                    throw new IOException("closed");
                }
                bufferedSink.bufferField.write(data, offset, length);
                // emitCompleteSegments pushes only full segments downstream. A partial segment
                // stays buffered until a flush or close.
                bufferedSink.emitCompleteSegments();
                break;
        }
    }

    /**
     * Used for kinds 1 and 2. The sink given must be the type that kind later casts transport to.
     */
    public SinkOutputStream(BufferedSink sink, int kind) {
        this.kind = kind;
        this.transport = sink;
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        switch (this.kind) {
            case 0:
                PortCommunication portCommunication = (PortCommunication) this.transport;
                // The byte is sent as a one-element array. The cast keeps the low 8 bits, so 0x1FF
                // becomes 0xFF.
                byte[] bytes = {(byte) value};
                portCommunication.write(bytes);
                break;
            case 1:
                ((Buffer) this.transport).writeByte(value);
                break;
            default:
                RealBufferedSink bufferedSink = (RealBufferedSink) this.transport;
                if (bufferedSink.closed) {
                    throw new IOException("closed");
                }
                bufferedSink.bufferField.writeByte((byte) value);
                bufferedSink.emitCompleteSegments();
                break;
        }
    }
}
