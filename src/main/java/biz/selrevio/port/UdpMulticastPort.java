/*
 * Opens a multicast socket bound to the given port and joins the given group on it, then exchanges
 * whole datagrams. write sends each buffer to the group on that same port, and read fills the
 * caller's buffer with the next datagram received. The three fields are set once in the
 * constructor, and close only closes the socket.
 */
package biz.selrevio.port;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.log.Log2;
import util.ByteArrayUtils;

public final class UdpMulticastPort extends BasePortCommunication {
    public final InetAddress group;

    public final int port;

    public final MulticastSocket socket;

    public UdpMulticastPort(String groupAddress, int port) {
        MulticastSocket opened = null;
        try {
            this.port = port;
            this.socket = opened = new MulticastSocket(port);
            InetAddress byName = InetAddress.getByName(groupAddress);
            Intrinsics.checkNotNullExpressionValue(byName, "getByName(...)");
            this.group = byName;
            // Each router hop lowers the time-to-live of 2, so sent packets go at most one router
            // beyond the local network.
            this.socket.setTimeToLive(2);
            // Passing true disables local loopback, so datagrams sent from this socket are not
            // expected back through read.
            this.socket.setLoopbackMode(true);
            try {
                // eth0 is tried first and usb0 second. When neither exists, the socket keeps its
                // default interface, and any exception here is printed and skipped so the group is
                // still joined.
                NetworkInterface networkInterface = NetworkInterface.getByName("eth0");
                if (networkInterface == null) {
                    networkInterface = NetworkInterface.getByName("usb0");
                }
                if (networkInterface != null) {
                    this.socket.setNetworkInterface(networkInterface);
                }
                Log2 log2 = Log2.INSTANCE;
                StringBuilder sb = new StringBuilder("socket.networkInterface:");
                sb.append(this.socket.getNetworkInterface());
                Log2.debugDefault(log2, sb.toString(), "UdpGroupPortCommunication", 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.socket.joinGroup(byName);
        } catch (Throwable thrown) {
            // On any failure the socket opened above is closed, and then the same throwable is
            // rethrown unchanged, checked ones included.
            if (opened != null) {
                opened.close();
            }
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(byte[] buffer) {
        try {
            // Each call sends the whole buffer as one datagram. Send errors are printed and
            // swallowed, so callers get no failure signal.
            this.socket.send(new DatagramPacket(buffer, buffer.length, this.group, this.port));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // biz.selrevio.port.PortCommunication
    public final int read(byte[] buffer) {
        try {
            DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
            // receive blocks until a datagram arrives because no timeout is set. A longer datagram
            // is cut to buffer.length.
            this.socket.receive(datagramPacket);
            byte[] data = datagramPacket.getData();
            Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
            byte[] copyOf = Arrays.copyOf(data, datagramPacket.getLength());
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            Log2 log2 = Log2.INSTANCE;
            StringBuilder sb = new StringBuilder("receive: ");
            char[] hexChars = ByteArrayUtils.hexChars;
            sb.append(ByteArrayUtils.toHexString(copyOf));
            Log2.debugDefault(log2, sb.toString(), "UdpGroupPortCommunication", 4);
            return datagramPacket.getLength();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // biz.selrevio.port.PortCommunication
    public final void close() {
        this.socket.close();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable leaves as
        // it is. The method never returns; its RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
