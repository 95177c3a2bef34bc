/*
 * Adapts a port to okio's Source so okio readers can pull bytes from it. Closing the source closes
 * the port, and no timeout applies.
 */
package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.UsbBulkPort;
import okio.Timeout;

public final class PortSource implements okio.Source {

    public final PortCommunication port;

    public PortSource(UsbBulkPort usbBulkPort) {
        this.port = usbBulkPort;
    }

    @Override
    public final void close() {
        this.port.close();
    }

    @Override
    public final long read(okio.Buffer sink, long byteCount) {
        // Reads at most 8192 bytes per call. Example: a byteCount of 20000 allocates 8192 bytes,
        // while a byteCount of 100 allocates 100.
        int size = (int) Math.min(byteCount, 8192L);
        byte[] buffer = new byte[size];
        int count = this.port.read(buffer);
        if (count > 0) {
            sink.write(buffer, 0, count);
            return (long) count;
        }
        // A zero-byte read is reported as 0, not as end of stream. Any negative count from the
        // port becomes -1, which is okio's end-of-stream value.
        if (count == 0) {
            return 0L;
        }
        return -1L;
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
