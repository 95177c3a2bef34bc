/*
 * Frames RcuProtocol packets in each SIYI protocol version and checks the length, start byte,
 * version byte, header CRC8, trailing CRC16 and command position of each. It then checks that
 * RemoteControlParser reads the ids and data back from a V3 frame.
 */
package rcu.control

import android.app.Application
import biz.selrevio.protocol.camera.siyi.CrcUtils
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RcuProtocolTest {

    /**
     * Little-endian 16-bit read, with each byte masked to 0..255.
     */
    private fun u16(b: ByteArray, i: Int) = (b[i].toInt() and 0xFF) or ((b[i + 1].toInt() and 0xFF) shl 8)

    /** Every framing version frames to exactly its computed length, with a valid header CRC and checksum. */
    @Test
    fun eachVersionFramesToItsLengthWithValidChecks() {
        val data = byteArrayOf(1, 2, 3)
        // Framing overhead for each version: the frame size is this plus the data size. For
        // example, V2 with 3 data bytes gives 16.
        for ((version, framing) in listOf(SiyiProtocolVersion.V0 to 10, SiyiProtocolVersion.V1 to 12,
                SiyiProtocolVersion.V2 to 13, SiyiProtocolVersion.V3 to 14)) {
            val frame = RcuProtocol(version).apply {
                isResponse = true
                commandId = 22
                sequenceNumber = 0x0102
                setData(data)
            }.toBytes()
            assertEquals(version.name, framing + data.size, frame.size)
            assertEquals(0xAA, frame[0].toInt() and 0xFF)
            assertEquals(version.value, frame[2].toInt())
            // The V3 header is one byte longer, so its CRC8 sits at 5 and the others' at 4. Each
            // is computed over the bytes before it.
            val headerCrcAt = if (version == SiyiProtocolVersion.V3) 5 else 4
            assertEquals(CrcUtils.crc8(headerCrcAt, frame), frame[headerCrcAt].toInt() and 0xFF)
            // The CRC16 fills the last two bytes, little-endian, and is computed over everything
            // before it.
            assertEquals(CrcUtils.crc16(frame.size - 2, frame), u16(frame, frame.size - 2))
            // The command id sits just before the data, which is followed by the two CRC bytes.
            assertEquals(22, frame[frame.size - 3 - data.size].toInt())
        }
    }
    /** The parser reads a V3 frame's ids (message type, command) at 10..11 and its data after them. */
    @Test
    fun parserReadsIdsAndDataOfAV3Frame() {
        val data = byteArrayOf(7, 8, 9)
        val frame = RcuProtocol(SiyiProtocolVersion.V3).apply {
            isResponse = true
            messageType = 16
            commandId = 22
            setData(data)
        }.toBytes()
        val parser = RemoteControlParser(SiyiProtocolVersion.V3)
        // extractHeader yields the message type first, then the command id.
        assertEquals(listOf<Byte>(16, 22), parser.extractHeader(frame).toList())
        assertEquals(data.toList(), parser.extractData(data.size, frame).toList())
    }
}
