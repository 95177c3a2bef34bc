/*
 * Adapts an Android USB device connection to PortCommunication, doing each read and write as one
 * bulk transfer on its own endpoint with a 1000 ms timeout.
 */
package biz.selrevio.port;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

public final class UsbBulkPort implements PortCommunication {
    public final UsbDeviceConnection connection;

    public final UsbEndpoint readEndpoint;

    public final UsbEndpoint writeEndpoint;

    public UsbBulkPort(UsbDeviceConnection connection, UsbEndpoint readEndpoint, UsbEndpoint writeEndpoint) {
        this.connection = connection;
        this.readEndpoint = readEndpoint;
        this.writeEndpoint = writeEndpoint;
    }

    /**
     * close does not release the connection.
     */
    @Override // biz.selrevio.port.PortCommunication
    public final void close() {
    }

    @Override // biz.selrevio.port.PortCommunication
    public final int read(byte[] buffer) {
        // Returns the byte count that bulkTransfer reports, which is negative on failure or
        // timeout.
        return this.connection.bulkTransfer(this.readEndpoint, buffer, buffer.length, 1000);
    }

    @Override // biz.selrevio.port.PortCommunication
    public final void write(byte[] buffer) {
        // The transfer result is discarded, so a failed write goes unreported.
        this.connection.bulkTransfer(this.writeEndpoint, buffer, buffer.length, 1000);
    }
}
