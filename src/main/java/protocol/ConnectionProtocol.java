package protocol;

import biz.selrevio.client.gnss.GnssClientBase;

/**
 * Written for the rebuild (missing from the first commit): the protocol side of one GNSS connection, holding the
 * client that talks to the receiver (GnssConnectionController creates it and registers it on the client). Closing
 * it releases the client.
 */
public class ConnectionProtocol {
    public GnssClientBase client;

    public void close() {
        GnssClientBase client = this.client;
        if (client != null) {
            client.release();
        }
        this.client = null;
    }
}
