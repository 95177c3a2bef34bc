package connection;

import biz.selrevio.client.gnss.TcpGnssClient;
import biz.selrevio.pilot.gnss.model.GnssConnectable;
import protocol.ConnectionProtocol;

/**
 * Written for the rebuild (missing from the first commit): one connection made by GnssConnectionController, what
 * its connect callback hands on. protocol stays null when the connection type or receiver make is not supported.
 */
public class GnssConnectionImpl implements GnssConnectable {
    public ConnectionProtocol protocol;

    public GnssConnectionImpl() {
    }

    /**
     * TCP and NTRIP: a TCP client on the info's url that reports through the info's callback.
     */
    public GnssConnectionImpl(TcpConnectionInfo info) {
        ConnectionProtocol protocol = new ConnectionProtocol();
        TcpGnssClient client = new TcpGnssClient(info.url);
        client.callback = info.callback;
        protocol.client = client;
        this.protocol = protocol;
    }

    /**
     * Starts a TCP client's connect; the controller calls it once this connection is its current one, which the
     * client's callback hands on.
     */
    public void start() {
        if (protocol != null && protocol.client instanceof TcpGnssClient) {
            ((TcpGnssClient) protocol.client).start();
        }
    }
}
