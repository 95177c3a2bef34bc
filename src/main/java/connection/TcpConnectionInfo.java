package connection;

/**
 * Written for the rebuild (missing from the first commit): a GNSS stream over TCP (type TCP, or NTRIP for a caster)
 * from url ("host:port").
 */
public final class TcpConnectionInfo extends GnssConnectionInfo {
    public String url;

    public TcpConnectionInfo(GnssConnectionType type) {
        super(type);
    }
}
