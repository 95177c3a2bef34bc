/*
 * Adapts a port to okio's Sink. Each write drains exactly byteCount bytes from the buffer and
 * hands them to the port in one call. flush does nothing, there is no timeout, and closing the
 * sink closes the port.
 */
package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.UsbBulkPort;
import okio.Timeout;

public final class PortSink implements okio.Sink {

    public final PortCommunication port;

    public PortSink(UsbBulkPort usbBulkPort) {
        this.port = usbBulkPort;
    }

    @Override
    public final void close() {
        this.port.close();
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) throws java.io.IOException {
        // readByteArray removes the bytes from source before the port write, so they are consumed
        // even if port.write throws.
        byte[] data = source.readByteArray(byteCount);
        this.port.write(data);
    }
}
