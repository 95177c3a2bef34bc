/*
 * Gives NetworkFlyControlClient a UDP client MAVLink connection that uses CustomDialect. The
 * constructor passes the host string and port to the superclass.
 */
package biz.selrevio.client.flycontrol.mavlink;

import com.divpundir.mavlink.connection.MavConnection;

import mavlink.siyi.CustomDialect;
import com.divpundir.mavlink.connection.udp.UdpClientMavConnectionKt;

public final class UdpClientFactory extends NetworkFlyControlClient {
    public UdpClientFactory(String str, int i) {
        super(str, i);
    }

    @Override
    public final MavConnection createConnection(int i, String str) {
        // createConnection receives the port first and the host second, while the UDP factory
        // takes the host then the port.
        return UdpClientMavConnectionKt.UdpClientMavConnection(str, i, CustomDialect.INSTANCE);
    }
}
