package config

import biz.selrevio.port.PortCommunication
import biz.selrevio.protocolwrer.ProtocolWrapper

/**
 * Written for the rebuild (missing from the first commit): the link a transmission controller
 * talks over (DeviceInfoProviderImpl.dataStore), the port and the protocol wrapper that reads and
 * writes frames on it. Both are set by the controller that opens the link.
 */
class ProtocolConfig {
    var connection: PortCommunication? = null
    var protocol: ProtocolWrapper? = null
}
