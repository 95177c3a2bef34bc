/*
 * Builds SIYIPacket frames through a test subclass that only supplies the head, its length and a
 * per-version total length, then reads each field back at its byte offset. A V3 frame with every
 * field set and a V0 frame without data are checked, along with the CRC-16 against a fixed check
 * value.
 */
package biz.selrevio.protocol.manufacturer.siyi

import android.app.Application
import biz.selrevio.protocol.camera.siyi.CrcUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SIYIPacketTest {

    /** A one-byte-head (0xAA) frame, as the gimbal framing of the project uses. */
    private class Frame(val version: SiyiProtocolVersion) : SIYIPacket() {
        init {
            protocolType = version.value
        }

        override fun getHead(): Long = 0xAAL
        override fun getHeadLength(): Int = 1
        /**
         * Framing bytes per version around the data: 10, 12, 13 or 14.
         */
        override fun getTotalLength(): Int =
            dataLength + when (version) {
                SiyiProtocolVersion.V0 -> 10
                SiyiProtocolVersion.V1 -> 12
                SiyiProtocolVersion.V2 -> 13
                SiyiProtocolVersion.V3 -> 14
            }
    }

    /**
     * The stored CRC-16 sits in the last two bytes, low byte first.
     */
    private fun storedCrc(frame: ByteArray) =
        (frame[frame.size - 2].toInt() and 0xFF) or ((frame[frame.size - 1].toInt() and 0xFF) shl 8)

    @Test
    fun v3FrameCarriesItsFieldsAndChecksums() {
        val packet = Frame(SiyiProtocolVersion.V3).apply {
            isResponse = true
            needAck = true
            sequenceNumber = 0x0102
            messageType = 22
            commandId = 177
            setSenderId(CheckVerifyCodeResponseType.ParamAdTool)
            setReceiverId(CheckVerifyCodeResponseType.CAMERA)
            setData(byteArrayOf(0x10, 0x20, 0x30))
        }
        val frame = packet.toBytes()

        // 3 data bytes plus 14 framing bytes.
        assertEquals(17, frame.size)
        assertEquals(0xAA, frame[0].toInt() and 0xFF)
        // That is 11: bits of value 1 and 2, plus crc type 2 shifted into bits 2 and 3.
        assertEquals(1 or 2 or (2 shl 2), frame[1].toInt())          // response, ack, crc type 2
        assertEquals(3, frame[2].toInt())                             // protocol type V3
        assertEquals(3, frame[3].toInt()); assertEquals(0, frame[4].toInt()) // two-byte length
        // The header CRC-8 covers bytes 0 to 4.
        assertEquals(CrcUtils.crc8(5, frame), frame[5].toInt() and 0xFF)
        // The sequence 0x0102 is stored low byte first.
        assertEquals(0x02, frame[6].toInt()); assertEquals(0x01, frame[7].toInt())
        assertEquals(CheckVerifyCodeResponseType.ParamAdTool.value, frame[8].toInt())
        assertEquals(CheckVerifyCodeResponseType.CAMERA.value, frame[9].toInt())
        assertEquals(22, frame[10].toInt())
        // Masked because 177 does not fit a signed byte.
        assertEquals(177, frame[11].toInt() and 0xFF)
        assertArrayEquals(byteArrayOf(0x10, 0x20, 0x30), frame.copyOfRange(12, 15))
        assertEquals(packet.computeChecksum(frame), storedCrc(frame))
        // computeChecksum is the CRC-16 of all bytes before the stored checksum.
        assertEquals(CrcUtils.crc16(frame.size - 2, frame), storedCrc(frame))

        // a corrupted byte no longer matches the stored checksum
        val corrupted = frame.copyOf().also { it[13] = (it[13] + 1).toByte() }
        assertNotEquals(packet.computeChecksum(corrupted), storedCrc(corrupted))
    }

    @Test
    fun v0FrameHasNoSequenceNorMessageType() {
        val frame = Frame(SiyiProtocolVersion.V0).apply {
            // These two values must leave no trace: the frame below is only 10 bytes.
            sequenceNumber = 7
            messageType = 22
            commandId = 0x40
            setSenderId(CheckVerifyCodeResponseType.ParamAdTool)
            setReceiverId(CheckVerifyCodeResponseType.RCU)
            setData(null)
        }.toBytes()

        // null data counts as empty, so the frame is just the 10 framing bytes.
        assertEquals(10, frame.size)
        // Only the crc type (value 8) is set; no response or ack flag.
        assertEquals(2 shl 2, frame[1].toInt())
        assertEquals(0, frame[3].toInt())
        assertEquals(CheckVerifyCodeResponseType.ParamAdTool.value, frame[5].toInt())
        assertEquals(CheckVerifyCodeResponseType.RCU.value, frame[6].toInt())
        assertEquals(0x40, frame[7].toInt())
        // Without data the checksum follows the command byte, at 8 and 9.
        assertEquals(CrcUtils.crc16(8, frame), storedCrc(frame))
    }

    @Test
    fun crc16IsXmodem() {
        // CRC-16/XMODEM check value of "123456789"
        assertEquals(0x31C3, CrcUtils.crc16(9, "123456789".toByteArray()))
    }
}
