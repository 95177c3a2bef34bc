package biz.selrevio.protocol.camera.siyi

import biz.selrevio.port.PortCommunication
import biz.selrevio.protocol.manufacturer.siyi.SIYIBaseProtocolWRer
import util.ByteArrayUtils

/**
 * Written for the rebuild (missing from the first commit): the protocol of the camera scan client
 * (ScanClient) on its UDP multicast port; ConnectServerCoroutine creates it under the name
 * SiyiCameraProtocol. It reads the camera's inner frames (20-byte header) as the upgrade protocol
 * does and hands them to the camera control parser. The scan and reset requests and the replies
 * they bring are not in the first commit, so it sends nothing of its own.
 */
class CameraScanProtocol(port: PortCommunication) :
    SIYIBaseProtocolWRer(CameraControlParser(), port, 0L, 28) {

    override fun discardInvalid(data: ByteArray): ByteArray? = SiyiCameraRequest.COMMAND_INFO.discardInvalid(data)

    override fun isValidPacket(data: ByteArray): Boolean = SiyiCameraRequest.COMMAND_INFO.isValidPacket(data)

    override fun findNextHeader(data: ByteArray): ByteArray? = SiyiCameraRequest.COMMAND_INFO.findNextHeader(data)

    override fun readHeader(data: ByteArray): Long = SiyiCameraRequest.COMMAND_INFO.parseHeader(data)

    // The payload length sits in the 20-byte header; a shorter buffer gives 0.
    override fun getDataLength(headLength: Int, data: ByteArray): Int =
        if (data.size >= 20) ByteArrayUtils.readInt(data, 5, 4, 8).toInt() else 0

    override fun getPacketLength(dataLength: Int, headLength: Int): Int = 20 + dataLength

    override fun getExpectedHeader(): Long = if (SiyiCameraRequest.COMMAND_INFO.id == 25) 0xAAL else 0xBBAA6655L

    override fun getMinLength(): Int = 20

    // Bit 0 of header byte 4 marks a frame that expects an acknowledgement.
    override fun needAck(data: ByteArray): Boolean = data.size >= 20 && (data[4].toInt() and 1) == 1
}

/** The name ConnectServerCoroutine (and the scan pieces outside the build) give the scan protocol. */
typealias SiyiCameraProtocol = CameraScanProtocol
