/*
 * Opens a GNSS connection from a configuration object, replacing any earlier one. connect first
 * closes and detaches the protocol of the previous connection. It then wraps the configuration's
 * callback together with the caller's callback and this controller. Next it builds a
 * GnssConnectionImpl by connection type: USB, UDP and classic Bluetooth get a
 * SiyiConnectionProtocol over a port, UDP or Bluetooth client when their client type is SIYI,
 * while TCP, NTRIP and any other type use the TcpConnectionInfo constructor. The new connection is
 * stored and then started.
 */
package biz.selrevio.pilot.gnss.model;

import biz.selrevio.client.gnss.BluetoothGnssClient;
import biz.selrevio.client.gnss.GnssClientBase;
import biz.selrevio.client.gnss.PortGnssClient;
import biz.selrevio.client.gnss.UdpGnssClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import connection.BluetoothConnectionInfo;
import connection.GnssConnectionImpl;
import connection.GnssConnectionInfo;
import connection.TcpConnectionInfo;
import connection.UdpConnectionInfo;
import connection.UsbConnectionInfo;

import protocol.ConnectionProtocol;
import protocol.SiyiConnectionProtocol;

import kotlin.jvm.internal.Intrinsics;

public final class GnssConnectionController implements GnssConnectable {
    /**
     * Holds the most recent connection; null until the first connect, and replaced, not cleared,
     * by each later call.
     */
    public GnssConnectionImpl connectionImpl;

    public final void connect(GnssConnectionInfo connectionInfo, Function1<? super GnssConnectable, Unit> connectionStateCallback) {
        Intrinsics.checkNotNullParameter(connectionInfo, "config");

        // Close the protocol of the previous connection, if any
        GnssConnectionImpl previousConnection = this.connectionImpl;
        if (previousConnection != null) {
            ConnectionProtocol previousProtocol = previousConnection.protocol;
            if (previousProtocol != null) {
                previousProtocol.close();
            }
            // Detaching the closed protocol keeps the old connection from holding it; no other
            // call is made on the old GnssConnectionImpl before it is overwritten below.
            previousConnection.protocol = null;
        }

        // Wrap the configured callback so that state changes also reach this controller
        Function2<Boolean, String, Unit> previousCallback = connectionInfo.callback;
        // The original callback is read first so the wrapper can keep it; passing the same info
        // object to a second connect wraps the wrapper again.
        connectionInfo.callback = new ConnectionStateCallback(previousCallback, connectionStateCallback, this);

        GnssConnectionImpl connection;
        switch (connectionInfo.type) {
            case USB: {
                UsbConnectionInfo usbConnectionInfo = (UsbConnectionInfo) connectionInfo;
                connection = new GnssConnectionImpl();
                switch (usbConnectionInfo.clientType) {
                    case SIYI: {
                        // Read after the wrapping above, so this is the ConnectionStateCallback
                        // wrapper, not the caller's original callback.
                        Function2<Boolean, String, Unit> callback = usbConnectionInfo.callback;
                        // A failing null check here throws after the old protocol was closed and
                        // the callback wrapped, leaving connectionImpl on the old connection.
                        Intrinsics.checkNotNullParameter(usbConnectionInfo.connection, "connection");
                        Intrinsics.checkNotNullParameter(usbConnectionInfo.endpointIn, "endpointIn");
                        Intrinsics.checkNotNullParameter(usbConnectionInfo.endpointOut, "endpointOut");
                        ConnectionProtocol protocol = new SiyiConnectionProtocol();
                        (protocol.client = new PortGnssClient(usbConnectionInfo.connection, usbConnectionInfo.endpointIn, usbConnectionInfo.endpointOut, callback)).setDataListener(protocol);
                        GnssClientBase client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setStateListener(protocol);
                        client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setErrorListener(protocol);
                        connection.protocol = protocol;
                        break;
                    }
                    // Any client type other than SIYI leaves the connection without a protocol,
                    // yet start() is still called on it below.
                    default:
                        break;
                }
                break;
            }
            case TCP:
            case NTRIP: {
                // TCP and NTRIP share the constructor that takes TCP settings, so no protocol is
                // wired here and NTRIP info must be a TcpConnectionInfo.
                connection = new GnssConnectionImpl((TcpConnectionInfo) connectionInfo);
                break;
            }
            case UDP: {
                UdpConnectionInfo udpConnectionInfo = (UdpConnectionInfo) connectionInfo;
                connection = new GnssConnectionImpl();
                switch (udpConnectionInfo.clientType) {
                    case SIYI: {
                        Function2<Boolean, String, Unit> callback = udpConnectionInfo.callback;
                        String url = udpConnectionInfo.url;
                        Intrinsics.checkNotNullParameter(url, "url");
                        ConnectionProtocol protocol = new SiyiConnectionProtocol();
                        Integer port = udpConnectionInfo.port;
                        (protocol.client = new UdpGnssClient(url, port)).setDataListener(protocol);
                        GnssClientBase client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setStateListener(protocol);
                        client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setErrorListener(protocol);
                        client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        // Unlike the USB client, which takes the callback in its constructor, the
                        // UDP and Bluetooth clients get it by field assignment after the listeners
                        // are set.
                        client.callback = callback;
                        connection.protocol = protocol;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case CLASSIC_BLUETOOTH: {
                BluetoothConnectionInfo bluetoothConnectionInfo = (BluetoothConnectionInfo) connectionInfo;
                connection = new GnssConnectionImpl();
                switch (bluetoothConnectionInfo.clientType) {
                    case SIYI: {
                        Function2<Boolean, String, Unit> callback = bluetoothConnectionInfo.callback;
                        Intrinsics.checkNotNullParameter(bluetoothConnectionInfo.socket, "socket");
                        ConnectionProtocol protocol = new SiyiConnectionProtocol();
                        (protocol.client = new BluetoothGnssClient(bluetoothConnectionInfo.socket)).setDataListener(protocol);
                        GnssClientBase client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setStateListener(protocol);
                        client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.setErrorListener(protocol);
                        client = protocol.client;
                        Intrinsics.checkNotNull(client);
                        client.callback = callback;
                        connection.protocol = protocol;
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                // Any remaining type is treated as TCP; the cast throws ClassCastException if the
                // info object is not a TcpConnectionInfo.
                connection = new GnssConnectionImpl((TcpConnectionInfo) connectionInfo);
                break;
            }
        }

        // Stored before start(), so connectionImpl already points at the new connection while it
        // starts, and stays set even if start() throws.
        this.connectionImpl = connection;
        connection.start();
    }
}
