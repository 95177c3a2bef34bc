package connection;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import vendor.Manufacturer;

/** Written for the rebuild (missing from the first commit): a GNSS receiver on USB, with its open bulk endpoints. */
public final class UsbConnectionInfo extends GnssConnectionInfo {
    public final Manufacturer clientType;
    public UsbDeviceConnection connection;
    public UsbEndpoint endpointIn;
    public UsbEndpoint endpointOut;

    public UsbConnectionInfo(Manufacturer clientType) {
        super(GnssConnectionType.USB);
        this.clientType = clientType;
    }
}
