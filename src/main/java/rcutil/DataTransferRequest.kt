package rcutil

import rcu.control.RcuProtocol

/**
 * Fills [packet] as the data-transmission info request (message type 16, command 20, no payload);
 * the reply, decoded by RemoteControlParser's command 20, gives each transfer type's connect type,
 * baud rate and drone type (rcu.control.SiyiRcuController.applyDataTransferInfo).
 */
fun prepareConnectTypeRequest(packet: RcuProtocol) {
    packet.setData(null)
    packet.isResponse = true
    packet.messageType = 16
    packet.commandId = 20
}
