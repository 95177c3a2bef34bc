package link.config

import biz.selrevio.protocol.bu.rcu.RcuManufacture

/**
 * Written for the rebuild (missing from the first commit): the remote-controller link that
 * RemoteControlService sets up, by transport, maker and protocol version (the SiyiProtocolVersion
 * value); [path] and [baudRate] are the serial port's.
 */
class LinkConfig(
    val connectionType: ConnectionType,
    val manufacture: RcuManufacture,
    val protocolVersion: Int,
) {
    var path: String = ""
    var baudRate: Int = 0
}
