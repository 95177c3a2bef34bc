package biz.selrevio.client.flycontrol.mavlink;

import biz.selrevio.port.PortCommunication;
import biz.selrevio.port.UsbBulkPort;
import xa.n0_2;

public final class PortSink implements xa.j0_2 {

    public final PortCommunication port;

    public PortSink(UsbBulkPort usbBulkPort) {
        this.port = usbBulkPort;
    }

    @Override
    public final void close() {
        this.port.close();
    }

    /**
     * Nothing is buffered here, because every write goes straight to the port.
     */
    @Override
    public final void flush() {
    }

    @Override
    public final n0_2 timeout() {
        return n0_2.d;
    }

    @Override
    public final void write(xa.j_2 source, long byteCount) {
        // Takes exactly byteCount bytes from the source and sends them in a single port write.
        byte[] data = source.D(byteCount);
        this.port.write(data);
    }
}
