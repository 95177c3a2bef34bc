/*
 * Value type that pairs an address with an optional local port, with equality, hashing and a text
 * form over both fields.
 */
package biz.selrevio.pilot.gnss.viewmodel;

public final class GnssConnectionInfo {
    public final String address;
    public final Integer localPort;

    @Override
    public final int hashCode() {
        // The address hash times 31, plus the port's hash or 0 for a null port. This matches
        // equals, which compares the same two fields, so equal objects hash alike.
        int hash = this.address.hashCode() * 31;
        return hash + (this.localPort == null ? 0 : this.localPort.hashCode());
    }

    @Override
    public final String toString() {
        return "GNSSConnectionInfo(address=" + this.address + ", localPort=" + this.localPort + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GnssConnectionInfo) {
                GnssConnectionInfo other = (GnssConnectionInfo) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.address, other.address)) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.localPort, other.localPort)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Defaults to a blank address and a null port.
     */
    public GnssConnectionInfo() {
        this("", null);
    }

    public GnssConnectionInfo(String address, Integer localPort) {
        this.address = address;
        this.localPort = localPort;
    }
}
