/*
 * Gives BootloaderClientBase a USB transport. It wraps the device connection and its read and
 * write bulk endpoints in a UsbBulkPort, then in a BootloaderSession.
 */
package biz.selrevio.client.flycontrol.bootloader;

import biz.selrevio.protocol.flycontrol.bootloader.BootloaderSession;

public final class UsbFlashController extends BootloaderClientBase {
    public final BootloaderSession session;

    public UsbFlashController(Object usbConnection, Object readEndpoint, Object writeEndpoint) {
        // The untyped parameters are cast here, so the wrong types fail with ClassCastException at
        // construction.
        this.session = new BootloaderSession(new biz.selrevio.port.UsbBulkPort((android.hardware.usb.UsbDeviceConnection) usbConnection, (android.hardware.usb.UsbEndpoint) readEndpoint, (android.hardware.usb.UsbEndpoint) writeEndpoint));
    }
}
