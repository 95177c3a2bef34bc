package bluetooth;

import java.util.UUID;

/** Written for the rebuild (missing from the first commit): classic-Bluetooth constants. */
public final class BluetoothConstants {
    // The Serial Port Profile service, which the RFCOMM sockets to GNSS receivers connect to.
    public static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothConstants() {
    }
}
