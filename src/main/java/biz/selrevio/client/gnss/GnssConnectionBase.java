package biz.selrevio.client.gnss;

/**
 * Written for the rebuild (missing from the first commit): the base of the network and Bluetooth GNSS clients
 * (TCP, UDP, classic Bluetooth); the USB client extends GnssClientBase directly. It adds nothing to GnssClientBase.
 */
public abstract class GnssConnectionBase extends GnssClientBase {
}
