package biz.selrevio.client.flycontrol.mavlink;

import com.divpundir.mavlink.connection.MavConnection;

import mavlink.siyi.CustomDialect;
import com.divpundir.mavlink.connection.tcp.TcpClientMavConnectionKt;

public final class TcpMavConnectionFactory extends NetworkFlyControlClient {
    /**
     * Any host and port pair is stored by the superclass. The connection is only created later.
     */
    public TcpMavConnectionFactory(String host, int port) {
        super(host, port);
    }

    @Override // biz.selrevio.client.flycontrol.mavlink.NetworkFlyControlClient
    public final MavConnection createConnection(int port, String host) {
        // Parameters arrive port first, the reverse of the constructor. The dialect is always
        // CustomDialect.INSTANCE.
        return TcpClientMavConnectionKt.TcpClientMavConnection(host, port, CustomDialect.INSTANCE);
    }
}
