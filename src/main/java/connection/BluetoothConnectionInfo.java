package connection;

import android.bluetooth.BluetoothSocket;

import vendor.Manufacturer;

/** Written for the rebuild (missing from the first commit): a GNSS receiver on an open classic-Bluetooth socket. */
public final class BluetoothConnectionInfo extends GnssConnectionInfo {
    public final Manufacturer clientType;
    public BluetoothSocket socket;

    public BluetoothConnectionInfo(Manufacturer clientType) {
        super(GnssConnectionType.CLASSIC_BLUETOOTH);
        this.clientType = clientType;
    }
}
