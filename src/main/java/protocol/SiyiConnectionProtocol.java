package protocol;

/**
 * Written for the rebuild (missing from the first commit): the connection protocol of SIYI GNSS receivers, the one
 * make GnssConnectionController supports; it adds nothing to ConnectionProtocol.
 */
public final class SiyiConnectionProtocol extends ConnectionProtocol {
}
