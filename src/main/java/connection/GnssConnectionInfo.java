package connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written for the rebuild (missing from the first commit): what GnssConnectionController.connect is given, the
 * connection type and the callback that hears (connected, message) of the connection. The subclasses carry what
 * each type needs: UsbConnectionInfo, TcpConnectionInfo (TCP and NTRIP), UdpConnectionInfo, BluetoothConnectionInfo.
 */
public abstract class GnssConnectionInfo {
    public final GnssConnectionType type;
    public Function2<Boolean, String, Unit> callback;

    protected GnssConnectionInfo(GnssConnectionType type) {
        this.type = type;
    }
}
