package rcutil

import rcu.control.DataTransferInfo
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

/**
 * Fills [packet] as the data-transmission settings command (message type 16, command 21): each
 * info in wire order as RemoteControlParser's command 20 reads it, connect type, drone type, then
 * the baud-rate code when it has one (the CAN entry carries none). The controller acknowledges on
 * command 21; success makes the writer-reader's pendingParams its dataTransferInfos
 * (rcu.control.SiyiRcuController.setTelemetryEnabled).
 */
fun setDataTransferInfos(packet: RcuProtocol, infos: List<DataTransferInfo>) {
    val bytes = ArrayList<Byte>()
    for (info in infos) {
        bytes.add(info.connectType.toByte())
        bytes.add(info.droneType.toByte())
        info.baudRate?.let { bytes.add(it.toByte()) }
    }
    packet.setData(bytes.toByteArray())
    packet.isResponse = true
    packet.messageType = 16
    packet.commandId = 21
}
