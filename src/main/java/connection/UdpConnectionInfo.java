package connection;

import vendor.Manufacturer;

/**
 * Written for the rebuild (missing from the first commit): a GNSS stream over UDP from url ("host:port"), bound to
 * the local port when one is given.
 */
public final class UdpConnectionInfo extends GnssConnectionInfo {
    public final Manufacturer clientType;
    public String url;
    public Integer port;

    public UdpConnectionInfo(Manufacturer clientType) {
        super(GnssConnectionType.UDP);
        this.clientType = clientType;
    }
}
