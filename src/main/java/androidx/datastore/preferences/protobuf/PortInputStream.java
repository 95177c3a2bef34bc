package androidx.datastore.preferences.protobuf;

import biz.selrevio.port.PortCommunication;

import java.io.InputStream;

/**
 * Written for the rebuild: an R8-merged class with no library counterpart, left in the package the shrunk build put it
 * in. It is the input stream over a port (PortCommunication) that MultiTransportMavConnection reads a serial port's
 * MAVLink bytes through, the reading side of SinkOutputStream's port kind. Only what that caller uses: the constructor
 * and the reads, each one read of the port; -1 (end of stream) as the port reports it.
 */
public final class PortInputStream extends InputStream {
    public final PortCommunication port;

    public PortInputStream(PortCommunication port) {
        this.port = port;
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        int count;
        // A port read that returns nothing yet is tried again; a single-byte read waits for its byte.
        do {
            count = port.read(one);
        } while (count == 0);
        return count < 0 ? -1 : one[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        byte[] chunk = new byte[length];
        int count = port.read(chunk);
        if (count > 0) {
            System.arraycopy(chunk, 0, buffer, offset, count);
        }
        return count;
    }
}
